package com.dallalix.lib_video.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dallalix.lib_video.utils.DragPointUtils;
import com.teldatro.model.ai.event.AiTaskAlgo;

import java.util.ArrayList;
import java.util.List;

/**
 * One detection area of an AI algorithm drawn over the live picture: a four-point polygon (every
 * four given points make one) named after its algorithm. Touching it selects it (onDownClick); the
 * selected one shows its corners turning round and its buttons below: copy, switch algorithm and
 * delete. A corner is dragged alone, the inside moves the whole polygon; both stay inside the
 * area given as {width, height}. With isNormalQuad a corner move that would make the polygon
 * concave or self-crossing is taken back.
 */
public class NewDragPointView extends View {

    public interface CallBack {
        void onDownClick(View drawView);

        void onCopyClick(View drawView);

        void onSwitchClick(View drawView);

        void onDelectClick(View drawView);
    }

    /** Four corners, in drawing order. */
    public static class Polygon {
        private final List<PointF> points = new ArrayList<>();

        public Polygon() {
        }

        public Polygon(List<PointF> points) {
            this.points.addAll(points);
        }

        public List<PointF> getPoints() {
            return points;
        }
    }

    private static final int NONE = -1;
    private static final int BUTTON_COPY = 0;
    private static final int BUTTON_SWITCH = 1;
    private static final int BUTTON_DELETE = 2;

    private final List<Polygon> polygons = new ArrayList<>();
    private final float[] bounds = new float[2];
    private AiTaskAlgo labelName;
    private final CallBack callBack;
    private boolean enableCircular;
    private boolean normalQuad;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float cornerRadius;
    private final float touchSlop;
    private final float buttonRadius;
    private final RectF[] buttons = {new RectF(), new RectF(), new RectF()};
    private ValueAnimator circularAnimator;
    private float circularAngle;

    private int dragPolygon = NONE;
    private int dragCorner = NONE;
    private int pressedButton = NONE;
    private float lastX;
    private float lastY;
    private final List<PointF> beforeMove = new ArrayList<>();

    public NewDragPointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                            float[] wh, List<PointF> points, AiTaskAlgo labelName, CallBack callBack) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (wh != null && wh.length >= 2) {
            bounds[0] = wh[0];
            bounds[1] = wh[1];
        }
        this.labelName = labelName;
        this.callBack = callBack;
        if (points != null) {
            for (int i = 0; i + 3 < points.size(); i += 4) {
                polygons.add(new Polygon(points.subList(i, i + 4)));
            }
        }
        cornerRadius = dp(6);
        touchSlop = dp(18);
        buttonRadius = dp(14);
        fillPaint.setColor(Color.parseColor("#3300F4FF"));
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#FF00F4FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1.5f));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        buttonPaint.setColor(Color.parseColor("#99000000"));
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(dp(1.5f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public AiTaskAlgo getLabelName() {
        return labelName;
    }

    public void setLabelName(AiTaskAlgo labelName) {
        this.labelName = labelName;
        invalidate();
    }

    public boolean getEnableCircular() {
        return enableCircular;
    }

    /** Selects (true) or leaves this area: the selected one turns its corners and shows its buttons. */
    public void setEnableCircular(boolean enable) {
        if (enableCircular == enable) return;
        enableCircular = enable;
        if (enable) {
            startCircular();
        } else {
            stopCircular();
        }
        invalidate();
    }

    public boolean isNormalQuad() {
        return normalQuad;
    }

    public void setNormalQuad(boolean normalQuad) {
        this.normalQuad = normalQuad;
    }

    /** Redraws after the screen turned and the corners were moved to the new size. */
    public void screenSwitch1() {
        if (getWidth() > 0 && getHeight() > 0) {
            bounds[0] = getWidth();
            bounds[1] = getHeight();
        }
        requestLayout();
        invalidate();
    }

    private float maxX() {
        return bounds[0] > 0 ? bounds[0] : getWidth();
    }

    private float maxY() {
        return bounds[1] > 0 ? bounds[1] : getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw > 0 && oldh > 0 && w > 0 && h > 0) {
            bounds[0] = w;
            bounds[1] = h;
        }
    }

    private void startCircular() {
        stopCircular();
        circularAnimator = ValueAnimator.ofFloat(0f, 360f);
        circularAnimator.setDuration(2000);
        circularAnimator.setRepeatCount(ValueAnimator.INFINITE);
        circularAnimator.setInterpolator(new LinearInterpolator());
        circularAnimator.addUpdateListener(animation -> {
            circularAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        circularAnimator.start();
    }

    private void stopCircular() {
        if (circularAnimator != null) {
            circularAnimator.cancel();
            circularAnimator = null;
        }
        circularAngle = 0f;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCircular();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polygon polygon : polygons) {
            List<PointF> points = polygon.getPoints();
            if (points.isEmpty()) continue;
            path.reset();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
            path.close();
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, linePaint);
            for (PointF point : points) {
                canvas.drawCircle(point.x, point.y, cornerRadius, cornerPaint);
                if (enableCircular) {
                    double angle = Math.toRadians(circularAngle);
                    float orbit = cornerRadius * 1.8f;
                    canvas.drawCircle(point.x + (float) (orbit * Math.cos(angle)),
                            point.y + (float) (orbit * Math.sin(angle)), cornerRadius / 2.5f, linePaint);
                }
            }
            if (labelName != null && labelName.getAlgoName() != null && points.size() >= 2) {
                PointF anchor = DragPointUtils.INSTANCE.getLeftmostPointOfTopTwo(points.toArray(new PointF[0]));
                canvas.drawText(labelName.getAlgoName(), anchor.x + cornerRadius, anchor.y - cornerRadius, textPaint);
            }
        }
        if (enableCircular) {
            layoutButtons();
            for (int i = 0; i < buttons.length; i++) {
                RectF r = buttons[i];
                if (r.isEmpty()) continue;
                canvas.drawCircle(r.centerX(), r.centerY(), buttonRadius, buttonPaint);
                drawIcon(canvas, i, r);
            }
        }
    }

    private void layoutButtons() {
        for (RectF r : buttons) r.setEmpty();
        if (polygons.isEmpty() || polygons.get(0).getPoints().size() < 2) return;
        PointF center = DragPointUtils.INSTANCE.calculateBottomTwoPointsCenter(polygons.get(0).getPoints().toArray(new PointF[0]));
        float y = center.y + buttonRadius * 2;
        if (y + buttonRadius > maxY()) y = center.y - buttonRadius * 2;
        float gap = buttonRadius * 2.6f;
        for (int i = 0; i < buttons.length; i++) {
            float x = center.x + (i - 1) * gap;
            buttons[i].set(x - buttonRadius, y - buttonRadius, x + buttonRadius, y + buttonRadius);
        }
    }

    private void drawIcon(Canvas canvas, int button, RectF r) {
        float s = buttonRadius / 2.2f;
        float cx = r.centerX();
        float cy = r.centerY();
        switch (button) {
            case BUTTON_COPY:
                canvas.drawRect(cx - s, cy - s + s / 2, cx + s / 2, cy + s, iconPaint);
                canvas.drawRect(cx - s / 2, cy - s, cx + s, cy + s / 2, iconPaint);
                break;
            case BUTTON_SWITCH:
                canvas.drawLine(cx - s, cy - s / 2, cx + s, cy - s / 2, iconPaint);
                canvas.drawLine(cx + s, cy - s / 2, cx + s / 2, cy - s, iconPaint);
                canvas.drawLine(cx + s, cy + s / 2, cx - s, cy + s / 2, iconPaint);
                canvas.drawLine(cx - s, cy + s / 2, cx - s / 2, cy + s, iconPaint);
                break;
            default:
                canvas.drawLine(cx - s, cy - s, cx + s, cy + s, iconPaint);
                canvas.drawLine(cx + s, cy - s, cx - s, cy + s, iconPaint);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedButton = enableCircular ? buttonAt(x, y) : NONE;
                if (pressedButton != NONE) return true;
                if (!findTarget(x, y)) return false;
                lastX = x;
                lastY = y;
                beforeMove.clear();
                for (PointF p : polygons.get(dragPolygon).getPoints()) beforeMove.add(new PointF(p.x, p.y));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (callBack != null) callBack.onDownClick(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragPolygon == NONE) return pressedButton != NONE;
                move(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedButton != NONE) {
                    int button = pressedButton;
                    pressedButton = NONE;
                    if (buttonAt(x, y) == button && callBack != null) {
                        if (button == BUTTON_COPY) callBack.onCopyClick(this);
                        else if (button == BUTTON_SWITCH) callBack.onSwitchClick(this);
                        else callBack.onDelectClick(this);
                    }
                    return true;
                }
                finishMove();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedButton = NONE;
                finishMove();
                return true;
            default:
                return true;
        }
    }

    private int buttonAt(float x, float y) {
        layoutButtons();
        for (int i = 0; i < buttons.length; i++) {
            RectF r = buttons[i];
            if (!r.isEmpty() && Math.hypot(x - r.centerX(), y - r.centerY()) <= buttonRadius * 1.2f) return i;
        }
        return NONE;
    }

    private boolean findTarget(float x, float y) {
        dragPolygon = NONE;
        dragCorner = NONE;
        for (int p = polygons.size() - 1; p >= 0; p--) {
            List<PointF> points = polygons.get(p).getPoints();
            for (int i = 0; i < points.size(); i++) {
                if (Math.hypot(x - points.get(i).x, y - points.get(i).y) <= touchSlop) {
                    dragPolygon = p;
                    dragCorner = i;
                    return true;
                }
            }
            if (contains(points, x, y)) {
                dragPolygon = p;
                return true;
            }
        }
        return false;
    }

    private static boolean contains(List<PointF> points, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            PointF a = points.get(i);
            PointF b = points.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    private void move(float dx, float dy) {
        List<PointF> points = polygons.get(dragPolygon).getPoints();
        if (dragCorner != NONE) {
            PointF corner = points.get(dragCorner);
            corner.x = clamp(corner.x + dx, 0, maxX());
            corner.y = clamp(corner.y + dy, 0, maxY());
            return;
        }
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : points) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        dx = clamp(dx, -minX, maxX() - maxX);
        dy = clamp(dy, -minY, maxY() - maxY);
        for (PointF p : points) {
            p.x += dx;
            p.y += dy;
        }
    }

    private void finishMove() {
        if (dragPolygon != NONE && dragCorner != NONE && normalQuad) {
            List<PointF> points = polygons.get(dragPolygon).getPoints();
            if (points.size() == 4) {
                PointF[] array = points.toArray(new PointF[0]);
                if (DragPointUtils.INSTANCE.hasLineIntersection(array)
                        || DragPointUtils.INSTANCE.hasInteriorAngleGreaterThan180(array)) {
                    for (int i = 0; i < points.size() && i < beforeMove.size(); i++) {
                        points.get(i).set(beforeMove.get(i));
                    }
                }
            }
        }
        dragPolygon = NONE;
        dragCorner = NONE;
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        if (max < min) return min;
        return Math.max(min, Math.min(max, value));
    }
}
