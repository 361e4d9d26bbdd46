/*
 * Lets the user drag and resize one rectangle, chosen from a list of AiAreaSelectBean areas, in
 * the view's own pixel coordinates. setCropRect copies the chosen bean's rectangle into cropRect
 * and must run first. onDraw then tints everything outside the selected area, outlines the other
 * areas in translucent white and, for editable areas, draws the crop box with a circle at each
 * corner. onTouchEvent decides on ACTION_DOWN whether the gesture moves the whole box or drags its
 * nearest corner; ACTION_MOVE then goes to moveCropRect or circleController, and both keep the box
 * inside the view. Callers read the edited box back through getCropRect, because edits change only
 * cropRect and never the bean's rectangle.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.lib_utils.ListUtils;

import java.util.List;

public class MultCropImageView extends View{

    /**
     * Gesture state: ACTION_DOWN sets it to move or scale, ACTION_MOVE reads it, and ACTION_UP or
     * ACTION_CANCEL resets it to idle.
     */
    private static int STATUS_IDLE = 1;
    private static int STATUS_MOVE = 2;
    private static int STATUS_SCALE = 3;
    private int status = STATUS_IDLE;
    /**
     * Radius in pixels of the handle circles drawn on the crop box corners; initView sets it to
     * 15.
     */
    private int radius;//角度半径

    /**
     * Four reused bands that together tint the view outside the selected rectangle; onDraw fills
     * them on every frame, so they hold no state between frames.
     */
    private RectF backUpRect = new RectF();
    private RectF backLeftRect = new RectF();
    private RectF backRightRect = new RectF();
    private RectF backDownRect = new RectF();

    //裁剪框
    private RectF cropRect = new RectF();
    /**
     * Copy of cropRect taken before each corner-drag step, so an axis can be put back when the box
     * would get too small.
     */
    private RectF tempRect = new RectF();

    private Paint mBackgroundPaint ;//背景阴影
    private Paint grayLinePaint;//框框线
    private Paint whiteLinePaint;//框框线
    private Paint circlePaint;//角度圈圈
    private Context mContext;
    /**
     * Index into rectList of the area being edited; setCropRect and onDraw use it without a bounds
     * check, so it must be a valid index.
     */
    private int currentSelectPosition;
    private List<AiAreaSelectBean> rectList;
    /**
     * Corner grabbed on ACTION_DOWN: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, as
     * returned by selectControllCircle.
     */
    private int selectPositon;
    /**
     * Smallest width and height, in pixels, that a corner drag may leave; this is twice the handle
     * radius.
     */
    private final int CIRCLE_WIDTH = 30;

    public MultCropImageView(Context context) {
        super(context);
        initView(context);
    }

    public MultCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#330021FF"));

        whiteLinePaint = new Paint();
        whiteLinePaint.setColor(Color.parseColor("#ffffff"));
        whiteLinePaint.setStrokeWidth(2);

        grayLinePaint = new Paint();
        grayLinePaint.setColor(Color.parseColor("#80ffffff"));
        grayLinePaint.setStrokeWidth(2);

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#ffffff"));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(true);

        radius = 15;

    }

    /**
     * Keeps the list by reference but copies the selected area's bounds into cropRect, so later
     * drags change only cropRect and not the bean. The redraw then shows the new selection.
     */
    public void setCropRect(List<AiAreaSelectBean> rectList, int currentSelectPosition){
        this.rectList = rectList;
        this.currentSelectPosition = currentSelectPosition;
        cropRect.set(rectList.get(currentSelectPosition).getRectF());
        invalidate();
    }

    /**
     * Returns a copy so callers cannot move the live box; read it after the drag ends to get the
     * edited bounds.
     */
    public RectF getCropRect(){
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing when ListUtils reports rectList empty, or while the view has zero width or
        // height before layout.
        if(!ListUtils.isEmpty(rectList)) {
            int width = getWidth();
            int height = getHeight();
            Log.i("rowan","rowan 控件宽高 " + width + "  " + height);
            if (width > 0 && height > 0) {
                // Areas without a detect image bean are editable: the overlay and white box follow
                // cropRect and get corner handles. Otherwise the else branch draws the bean's
                // stored rectangle with no handles, so drag edits to cropRect do not show there.
                if(rectList.get(currentSelectPosition).getDetectImageBean() == null) {
                    // The four bands do not overlap, so the tint is applied once everywhere
                    // outside the box. For a 1000x800 view and cropRect (100, 200, 400, 500): top
                    // is 0..1000 by 0..200, left is 0..100 and right is 400..1000 by 200..500, and
                    // bottom is 0..1000 by 500..800.
                    backUpRect.set(0, 0, width, cropRect.top);
                    backLeftRect.set(0, cropRect.top, cropRect.left, cropRect.bottom);
                    backRightRect.set(cropRect.right, cropRect.top, width, cropRect.bottom);
                    backDownRect.set(0, cropRect.bottom, width, height);
                    canvas.drawRect(backUpRect, mBackgroundPaint);
                    canvas.drawRect(backLeftRect, mBackgroundPaint);
                    canvas.drawRect(backRightRect, mBackgroundPaint);
                    canvas.drawRect(backDownRect, mBackgroundPaint);
                    // Every other area gets a half-transparent white outline drawn as four
                    // separate lines, so the user sees where the neighbouring areas lie.
                    for(int i = 0; i < rectList.size(); i ++){
                        if(i != currentSelectPosition){
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().top, rectList.get(i).getRectF().left, rectList.get(i).getRectF().bottom, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().top, rectList.get(i).getRectF().right, rectList.get(i).getRectF().top, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().right, rectList.get(i).getRectF().top, rectList.get(i).getRectF().right, rectList.get(i).getRectF().bottom, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().bottom, rectList.get(i).getRectF().right, rectList.get(i).getRectF().bottom, grayLinePaint);
                        }
                    }
                    // Handles are centred on the corners, the same points from which
                    // selectControllCircle measures distances.
                    canvas.drawCircle(cropRect.left, cropRect.top, radius, circlePaint);
                    canvas.drawCircle(cropRect.right, cropRect.top, radius, circlePaint);
                    canvas.drawCircle(cropRect.left, cropRect.bottom, radius, circlePaint);
                    canvas.drawCircle(cropRect.right, cropRect.bottom, radius, circlePaint);
                    canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.bottom, whiteLinePaint);
                    canvas.drawLine(cropRect.left, cropRect.top, cropRect.right, cropRect.top, whiteLinePaint);
                    canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, whiteLinePaint);
                    canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom, whiteLinePaint);
                }else{
                    // Uses the list's rectangle directly rather than cropRect, so this branch
                    // shows only what the bean holds.
                    RectF rect = rectList.get(currentSelectPosition).getRectF();
                    backUpRect.set(0, 0, width, rect.top);
                    backLeftRect.set(0, rect.top, rect.left, rect.bottom);
                    backRightRect.set(rect.right, rect.top, width, rect.bottom);
                    backDownRect.set(0, rect.bottom, width, height);
                    canvas.drawRect(backUpRect, mBackgroundPaint);
                    canvas.drawRect(backLeftRect, mBackgroundPaint);
                    canvas.drawRect(backRightRect, mBackgroundPaint);
                    canvas.drawRect(backDownRect, mBackgroundPaint);
                    for(int i = 0; i < rectList.size(); i ++){
                        if(i != currentSelectPosition){
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().top, rectList.get(i).getRectF().left, rectList.get(i).getRectF().bottom, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().top, rectList.get(i).getRectF().right, rectList.get(i).getRectF().top, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().right, rectList.get(i).getRectF().top, rectList.get(i).getRectF().right, rectList.get(i).getRectF().bottom, grayLinePaint);
                            canvas.drawLine(rectList.get(i).getRectF().left, rectList.get(i).getRectF().bottom, rectList.get(i).getRectF().right, rectList.get(i).getRectF().bottom, grayLinePaint);
                        }
                    }
                    canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, whiteLinePaint);
                    canvas.drawLine(rect.left, rect.top, rect.right, rect.top, whiteLinePaint);
                    canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, whiteLinePaint);
                    canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, whiteLinePaint);
                }
            }
        }
    }
    /**
     * Position of the previous touch event; it is updated after every event, so each ACTION_MOVE
     * delta covers one step only.
     */
    private float oldx = 0f;
    private float oldy = 0f;
    /**
     * Offset from the touch point to the grabbed corner, recorded on ACTION_DOWN so the corner
     * keeps that offset instead of jumping under the finger.
     */
    private float tempX = 0f;
    private float tempY = 0f;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts from the base View result; ACTION_DOWN forces true below so that the following
        // MOVE and UP events keep arriving.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:{
                // A press inside the box moves it; any press outside grabs the nearest corner,
                // however far away that corner is.
                if(cropRect.contains(x,y)){
                    this.status = STATUS_MOVE;
                }else{
                    this.status = STATUS_SCALE;
                    selectPositon = selectControllCircle(x, y);//选择控制的角
                    // Example: with cropRect.left 100 and top 200, a press at (90, 195) nearest
                    // the top-left gives tempX 10 and tempY 5. Moving the finger to (60, 150)
                    // later sets left to 70 and top to 155.
                    if(selectPositon == 1){
                        tempX = cropRect.left - x;
                        tempY = cropRect.top - y;
                    }
                    if(selectPositon == 2){
                        tempX = cropRect.right - x;
                        tempY = cropRect.top - y;
                    }
                    if(selectPositon == 3){
                        tempX = cropRect.left - x;
                        tempY = cropRect.bottom - y;
                    }
                    if(selectPositon == 4){
                        tempX = cropRect.right - x;
                        tempY = cropRect.bottom - y;
                    }
                    Log.i("rowan","rowan 最近点 " + selectPositon );
                }
                handled = true;
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                if(status == STATUS_MOVE){
                    // Translates by the distance since the previous event; oldx and oldy hold that
                    // event's position, stored at the end of this method.
                    this.moveCropRect(x - oldx, y - oldy);
                }
                else if(status == STATUS_SCALE){
                    // Skips the -1 result of selectControllCircle, which leaves no corner to drag.
                    if(selectPositon > 0){
                        this.circleController(selectPositon, x, y);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                this.status = STATUS_IDLE;
                break;
            }
        }
        // Redraws on every event, including DOWN and UP, then stores this event's position for the
        // next MOVE delta.
        invalidate();
        this.oldx = x;
        this.oldy = y;
        return handled;
    }

    /**
     * Compares squared distances, which rank the corners the same as real distances without a
     * square root. On a tie the first matching check wins, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    private int selectControllCircle(float x, float y) {
        //四个角的坐标与比较点的距离
        double leftTopDistance = (Math.pow(x - cropRect.left, 2) + Math.pow(y - cropRect.top, 2));
        double rightTopDistance = (Math.pow(x - cropRect.right, 2) + Math.pow(y - cropRect.top, 2));
        double leftBottomDistance = (Math.pow(x - cropRect.left, 2) + Math.pow(y - cropRect.bottom, 2));
        double rightBottomDistance = (Math.pow(x - cropRect.right, 2) + Math.pow(y - cropRect.bottom, 2));
        double minDistance = Math.min(Math.min(leftTopDistance, rightTopDistance), Math.min(leftBottomDistance, rightBottomDistance));
        if(minDistance == leftTopDistance){
            return 1;
        }
        if(minDistance == rightTopDistance){
            return 2;
        }
        if(minDistance == leftBottomDistance){
            return 3;
        }
        if(minDistance == rightBottomDistance){
            return 4;
        }

        // Reached only if no equality matches, for example when a distance is NaN.
        return -1;
    }

    /**
     * Moves the grabbed corner to the finger position plus the ACTION_DOWN offset, then applies
     * the size rule and then the view bounds, in that order.
     */
    private void circleController(int selectPositon, float x, float y) {
        // Saved before the corner moves; the size checks below restore edges from it.
        tempRect.set(cropRect);
        switch (selectPositon){
            case 1: {
                cropRect.left = x + tempX;
                cropRect.top = y + tempY;
                break;
            }
            case 2: {
                cropRect.right = x + tempX;
                cropRect.top = y + tempY;
                break;
            }
            case 3: {
                cropRect.left = x + tempX;
                cropRect.bottom = y + tempY;
                break;
            }
            case 4: {
                cropRect.right = x + tempX;
                cropRect.bottom = y + tempY;
                break;
            }
        }

        // If the new width is under 30 pixels, or negative because one edge crossed the other,
        // both horizontal edges return to their previous values. Height is checked on its own, so
        // the other axis can still move. Example: with left 100 and right 140, dragging left to
        // 120 gives width 20, and left returns to 100.
        if(cropRect.width() < CIRCLE_WIDTH){
            cropRect.left = tempRect.left;
            cropRect.right = tempRect.right;
        }

        if(cropRect.height() < CIRCLE_WIDTH){
            cropRect.top = tempRect.top;
            cropRect.bottom = tempRect.bottom;
        }

        // Clamps the edges into the view after the size rule, so a corner dragged past a border
        // stops at that border.
        if(cropRect.left < 0){
            cropRect.left = 0;
        }

        if(cropRect.right > getWidth()){
            cropRect.right = getWidth();
        }

        if(cropRect.top < 0){
            cropRect.top = 0;
        }

        if(cropRect.bottom > getHeight()){
            cropRect.bottom = getHeight();
        }
    }


    /**
     * 移动裁剪框
     */
    private void moveCropRect(float dx, float dy) {
        // Translates the whole box, then shifts it back inside each border without changing its
        // size. Example: view width 1000, box 900..1000 and dx 50 give 950..1050; the right
        // overshoot of -50 shifts the box back to 900..1000.
        setCropRectPosition(dx, dy);
        float left = 0 - cropRect.left;
        if(left > 0){
            setCropRectPosition(left, 0);
        }
        float right = getWidth() - cropRect.right;
        if(right < 0){
            setCropRectPosition(right, 0);
        }
        float top = 0 - cropRect.top;
        if(top > 0){
            setCropRectPosition(0, top);
        }
        float bottom = getHeight() - cropRect.bottom;
        if(bottom < 0){
            setCropRectPosition(0, bottom);
        }
    }

    /**
     * Moves all four edges by the same amount, so width and height stay unchanged.
     */
    private void setCropRectPosition(float dx, float dy) {
        cropRect.left += dx;
        cropRect.right += dx;
        cropRect.top += dy;
        cropRect.bottom += dy;
    }
}
