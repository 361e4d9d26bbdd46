/*
 * Draws a movable, resizable crop rectangle over whatever lies beneath this view, and keeps it
 * inside the view's bounds. onDraw dims the area outside cropRect with four translucent bands and
 * outlines it with white edges and corner circles. onTouchEvent picks a mode on ACTION_DOWN: a
 * press inside the rectangle drags it, and a press outside grabs the nearest corner. ACTION_MOVE
 * then applies the delta through moveCropRect or circleController. Callers set the starting area
 * with setCropRect and read the result with getCropRect.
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

public class CropImageView extends View {
    /**
     * 覆盖画笔
     */
    private Paint mBackgroundPaint;
    private Paint whiteLinePaint;
    private Paint circlePaint;

    /**
     * 覆盖区域
     */
    private RectF backUpRect = new RectF();
    private RectF backLeftRect = new RectF();
    private RectF backRightRect = new RectF();
    private RectF backDownRect = new RectF();
    /**
     * 裁剪区域
     */
    private RectF cropRect = new RectF();

    /**
     * Snapshot of cropRect taken before a corner drag, used to undo a change that would make the
     * rectangle too small.
     */
    private RectF tempRect = new RectF();

    /**
     * Gesture modes: idle, dragging the whole rectangle, or dragging one corner.
     */
    private static int STATUS_IDLE = 1;
    private static int STATUS_MOVE = 2;
    private static int STATUS_SCALE = 3;


    private int radius;

    private int status = STATUS_IDLE;
    /**
     * 裁剪区域的最小宽高
     */
    private final int CIRCLE_WIDTH = 30;
    /**
     * Previous touch position, stored after every event including ACTION_DOWN, so the first
     * ACTION_MOVE delta is measured from the press point.
     */
    private float oldx = 0;
    private float oldy = 0;
    /**
     * Corner being dragged: 1 left-top, 2 right-top, 3 left-bottom, 4 right-bottom.
     */
    private int selectPositon;
    /**
     * Offset from the finger to the grabbed corner at press time, so the corner keeps that offset
     * instead of jumping under the finger.
     */
    private float tempX = 0;
    private float tempY = 0;

    private Context mContext;

    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.parseColor("#33000000"));

        whiteLinePaint = new Paint();
        whiteLinePaint.setColor(Color.parseColor("#ffffff"));

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#ffffff"));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2);
        circlePaint.setAntiAlias(true);

        radius = 15;
    }


    /**
     * Copies the values of rect, so later changes to the caller's object do not affect this view.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot move the live rectangle without going through setCropRect.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        Log.i("nole", "nole 控件宽高 " + width + "  " + height);
        // Before layout the size is 0 and nothing is drawn; top and bottom bands span the full
        // width while the side bands only cover the rectangle's height, so the four bands tile the
        // outside with no overlap.
        if (width > 0 && height > 0) {
            //向上
            backUpRect.set(0, 0, width, cropRect.top);
            //向左
            backLeftRect.set(0, cropRect.top, cropRect.left, cropRect.bottom);
            //向右
            backRightRect.set(cropRect.right, cropRect.top, width, cropRect.bottom);
            //向下
            backDownRect.set(0, cropRect.bottom, width, height);


            canvas.drawRect(backUpRect, mBackgroundPaint);
            canvas.drawRect(backLeftRect, mBackgroundPaint);
            canvas.drawRect(backRightRect, mBackgroundPaint);
            canvas.drawRect(backDownRect, mBackgroundPaint);

            canvas.drawCircle(cropRect.left, cropRect.top, radius, circlePaint);
            canvas.drawCircle(cropRect.right, cropRect.top, radius, circlePaint);
            canvas.drawCircle(cropRect.left, cropRect.bottom, radius, circlePaint);
            canvas.drawCircle(cropRect.right, cropRect.bottom, radius, circlePaint);

            canvas.drawLine(cropRect.left, cropRect.top, cropRect.left, cropRect.bottom, whiteLinePaint);
            canvas.drawLine(cropRect.left, cropRect.top, cropRect.right, cropRect.top, whiteLinePaint);
            canvas.drawLine(cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, whiteLinePaint);
            canvas.drawLine(cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom, whiteLinePaint);


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                status = STATUS_IDLE;
                break;
            case MotionEvent.ACTION_CANCEL:
                status = STATUS_IDLE;
                break;
            // Returning true here (consumed is set below) makes Android deliver the rest of the
            // gesture's MOVE and UP events to this view.
            case MotionEvent.ACTION_DOWN:
                if (cropRect.contains(x, y)) {
                    //移动
                    status = STATUS_MOVE;
                } else {
                    //拖动控制点
                    status = STATUS_SCALE;
                    // Example with cropRect (100,100,300,300) and a press at (90,310): corner 3 is
                    // chosen, tempX = 100-90 = 10 and tempY = 300-310 = -10.
                    selectPositon = selectControllCircle(x, y);
                    if (selectPositon == 1) {
                        tempX = cropRect.left - x;
                        tempY = cropRect.top - y;
                    }
                    if (selectPositon == 2) {
                        tempX = cropRect.right - x;
                        tempY = cropRect.top - y;
                    }
                    if (selectPositon == 3) {
                        tempX = cropRect.left - x;
                        tempY = cropRect.bottom - y;
                    }
                    if (selectPositon == 4) {
                        tempX = cropRect.right - x;
                        tempY = cropRect.bottom - y;
                    }

                    Log.i("nole", "nole 最近点 " + selectPositon);
                }

                consumed = true;

                break;
            case MotionEvent.ACTION_MOVE:
                if (status == STATUS_MOVE) {
                    moveCropRect(x - oldx, y - oldy);
                } else if (status == STATUS_SCALE) {
                    if (selectPositon > 0) {
                        circleController(selectPositon, x, y);
                    }
                }

                break;
        }

        // Redraws after every event, even when nothing changed.
        invalidate();

        oldx = x;
        oldy = y;

        return consumed;
    }

    /**
     * Compares squared distances, since square roots would not change which is smallest; on a tie
     * the corner earlier in the order 1 to 4 wins.
     */
    private int selectControllCircle(float x, float y) {
        double leftTop = Math.pow(x - cropRect.left, 2) + Math.pow(y - cropRect.top, 2);
        double rightTop = Math.pow(x - cropRect.right, 2) + Math.pow(y - cropRect.top, 2);
        double leftDown = Math.pow(x - cropRect.left, 2) + Math.pow(y - cropRect.bottom, 2);
        double rightDown = Math.pow(x - cropRect.right, 2) + Math.pow(y - cropRect.bottom, 2);

        double min = Math.min(Math.min(leftTop, rightTop), Math.min(leftDown, rightDown));
        if (min == leftTop) {
            return 1;
        } else if (min == rightTop) {
            return 2;
        } else if (min == leftDown) {
            return 3;
        } else if (min == rightDown) {
            return 4;
        }

        return -1;
    }

    /**
     * Continuing the example, a move to (80,330) sets left = 80+10 = 90 and bottom = 330-10 = 320,
     * and then the checks below run.
     */
    private void circleController(int position, float x, float y) {
        tempRect.set(cropRect);

        switch (position) {
            case 1:
                cropRect.left = x + tempX;
                cropRect.top = y + tempY;
                break;
            case 2:
                cropRect.right = x + tempX;
                cropRect.top = y + tempY;
                break;
            case 3:
                cropRect.left = x + tempX;
                cropRect.bottom = y + tempY;
                break;
            case 4:
                cropRect.right = x + tempX;
                cropRect.bottom = y + tempY;
                break;
        }

        // If the new width is under CIRCLE_WIDTH, both horizontal edges go back to the snapshot,
        // so that axis freezes while the other axis can still change.
        if (cropRect.width() < CIRCLE_WIDTH) {
            cropRect.left = tempRect.left;
            cropRect.right = tempRect.right;
        }

        if (cropRect.height() < CIRCLE_WIDTH) {
            cropRect.top = tempRect.top;
            cropRect.bottom = tempRect.bottom;
        }

        // Clamping to the view comes after the size checks, so an edge dragged past the border
        // stops at the border.
        if (cropRect.left < 0) {
            cropRect.left = 0;
        }

        if (cropRect.right > getWidth()) {
            cropRect.right = getWidth();
        }

        if (cropRect.top < 0) {
            cropRect.top = 0;
        }

        if (cropRect.bottom > getHeight()) {
            cropRect.bottom = getHeight();
        }
    }


    /**
     * Shifts the whole rectangle and then pushes it back inside the view, keeping its size: with
     * left 10 and dx -25, left becomes -15, moveleft is 15, and the shift back brings it to 0. If
     * the rectangle is larger than the view, the right and bottom corrections run last and take
     * effect.
     */
    private void moveCropRect(float dx, float dy) {

        setCropRectPosition(dx, dy);

        float moveleft = 0 - cropRect.left;
        if (moveleft > 0) {
            setCropRectPosition(moveleft, 0);
        }

        float moveRight = getWidth() - cropRect.right;
        if (moveRight < 0) {
            setCropRectPosition(moveRight, 0);
        }

        float moveTop = 0 - cropRect.top;
        if (moveTop > 0) {
            setCropRectPosition(0, moveTop);
        }

        float moveBottom = getHeight() - cropRect.bottom;
        if (moveBottom < 0) {
            setCropRectPosition(0, moveBottom);
        }

    }

    private void setCropRectPosition(float dx, float dy) {
        cropRect.left += dx;
        cropRect.right += dx;
        cropRect.top += dy;
        cropRect.bottom += dy;
    }
}
