package com.teldatro.widget.polygonview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws polygons over a picture and lets the user drag their vertices (or a whole polygon, by
 * touching inside it) to mark an area. Points are in view coordinates. The drawable area set by
 * setWidthAndHeight starts at the vertex radius (the view is that much larger on each side so the
 * round handles on the picture's edge fit); unless dragging out is allowed, points stay inside it.
 */
public class NewDragPolygonView extends View {

    /** Reports drags: position is the polygon's index in getPolygons(). */
    public interface OnChangeListener {
        void onChanged(int position, boolean fromUser);

        void onStartTrackingTouch(int position);

        void onStopTrackingTouch(int position);
    }

    /** One polygon: its vertices in order. */
    public static class Polygon {
        private final List<PointF> points = new ArrayList<>();

        Polygon(List<PointF> points) {
            for (PointF p : points) {
                this.points.add(new PointF(p.x, p.y));
            }
        }

        public List<PointF> getPoints() {
            return points;
        }

        Path toPath() {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            return path;
        }

        boolean contains(float x, float y) {
            if (points.size() < 3) {
                return false;
            }
            Path path = toPath();
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Region region = new Region();
            region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            return region.contains((int) x, (int) y);
        }
    }

    private final List<Polygon> polygons = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int fillNormalColor = 0x332196F3;
    private int fillPressedColor = 0x552196F3;
    private int fillSelectedColor = 0x442196F3;
    private int lineNormalColor = 0xFF2196F3;
    private int linePressedColor = 0xFF1565C0;
    private int lineSelectedColor = 0xFF1976D2;
    private int pointNormalColor = Color.WHITE;
    private int pointPressedColor = Color.WHITE;
    private int pointSelectedColor = Color.WHITE;
    private float pointStrokeWidthMultiplier = 1f;
    private boolean dragEnabled = true;
    private boolean allowDragOutView = true;
    private float allowableOffsets = 40f;
    private boolean verticesCircular = false;
    private int verticesRadius = 0;
    private float areaWidth = -1f;
    private float areaHeight = -1f;
    private OnChangeListener onChangeListener;

    private int pressedPolygon = -1;
    private int pressedPoint = -1;
    private int selectedPolygon = -1;
    private float lastX;
    private float lastY;

    public NewDragPolygonView(Context context) {
        this(context, null);
    }

    public NewDragPolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDragPolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    /** Adds a polygon with copies of the given points. */
    public void addPolygon(List<PointF> points) {
        polygons.add(new Polygon(points));
        invalidate();
    }

    public void clearPolygon() {
        polygons.clear();
        pressedPolygon = -1;
        pressedPoint = -1;
        selectedPolygon = -1;
        invalidate();
    }

    /** Width and height of the area the points may move in. */
    public void setWidthAndHeight(float[] widthAndHeight) {
        if (widthAndHeight != null && widthAndHeight.length >= 2) {
            areaWidth = widthAndHeight[0];
            areaHeight = widthAndHeight[1];
        }
    }

    public void setVerticesCircular(boolean circular, int radius) {
        this.verticesCircular = circular;
        this.verticesRadius = radius;
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isAllowDragOutView() {
        return allowDragOutView;
    }

    public void setAllowDragOutView(boolean allowDragOutView) {
        this.allowDragOutView = allowDragOutView;
    }

    /** How far from a vertex (in pixels) a touch still grabs it. */
    public void setAllowableOffsets(float allowableOffsets) {
        this.allowableOffsets = allowableOffsets;
    }

    public float getPointStrokeWidthMultiplier() {
        return pointStrokeWidthMultiplier;
    }

    public void setPointStrokeWidthMultiplier(float pointStrokeWidthMultiplier) {
        this.pointStrokeWidthMultiplier = pointStrokeWidthMultiplier;
        invalidate();
    }

    public int getFillNormalColor() {
        return fillNormalColor;
    }

    public void setFillNormalColor(int color) {
        fillNormalColor = color;
        invalidate();
    }

    public int getFillPressedColor() {
        return fillPressedColor;
    }

    public void setFillPressedColor(int color) {
        fillPressedColor = color;
        invalidate();
    }

    public int getFillSelectedColor() {
        return fillSelectedColor;
    }

    public void setFillSelectedColor(int color) {
        fillSelectedColor = color;
        invalidate();
    }

    public int getLineNormalColor() {
        return lineNormalColor;
    }

    public void setLineNormalColor(int color) {
        lineNormalColor = color;
        invalidate();
    }

    public int getLinePressedColor() {
        return linePressedColor;
    }

    public void setLinePressedColor(int color) {
        linePressedColor = color;
        invalidate();
    }

    public int getLineSelectedColor() {
        return lineSelectedColor;
    }

    public void setLineSelectedColor(int color) {
        lineSelectedColor = color;
        invalidate();
    }

    public int getPointNormalColor() {
        return pointNormalColor;
    }

    public void setPointNormalColor(int color) {
        pointNormalColor = color;
        invalidate();
    }

    public int getPointPressedColor() {
        return pointPressedColor;
    }

    public void setPointPressedColor(int color) {
        pointPressedColor = color;
        invalidate();
    }

    public int getPointSelectedColor() {
        return pointSelectedColor;
    }

    public void setPointSelectedColor(int color) {
        pointSelectedColor = color;
        invalidate();
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineWidth = Math.max(1f, density() * pointStrokeWidthMultiplier / 4f);
        float pointRadius = verticesCircular && verticesRadius > 0 ? verticesRadius / 2f : lineWidth * 2f;
        for (int i = 0; i < polygons.size(); i++) {
            Polygon polygon = polygons.get(i);
            boolean pressed = i == pressedPolygon;
            boolean selected = i == selectedPolygon;
            Path path = polygon.toPath();
            fillPaint.setColor(pressed ? fillPressedColor : selected ? fillSelectedColor : fillNormalColor);
            canvas.drawPath(path, fillPaint);
            linePaint.setColor(pressed ? linePressedColor : selected ? lineSelectedColor : lineNormalColor);
            linePaint.setStrokeWidth(lineWidth);
            canvas.drawPath(path, linePaint);
            for (int j = 0; j < polygon.points.size(); j++) {
                PointF p = polygon.points.get(j);
                boolean pointPressed = pressed && j == pressedPoint;
                pointPaint.setColor(pointPressed ? pointPressedColor : selected ? pointSelectedColor : pointNormalColor);
                if (verticesCircular) {
                    canvas.drawCircle(p.x, p.y, pointRadius, pointPaint);
                } else {
                    canvas.drawRect(p.x - pointRadius, p.y - pointRadius, p.x + pointRadius, p.y + pointRadius, pointPaint);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                findTouched(x, y);
                if (pressedPolygon < 0) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onChangeListener != null) {
                    onChangeListener.onStartTrackingTouch(pressedPolygon);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressedPolygon < 0) {
                    return false;
                }
                Polygon polygon = polygons.get(pressedPolygon);
                if (pressedPoint >= 0) {
                    PointF p = polygon.points.get(pressedPoint);
                    p.set(clampX(x), clampY(y));
                } else {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    for (PointF p : polygon.points) {
                        dx = Math.max(Math.min(dx, maxX() - p.x), minX() - p.x);
                        dy = Math.max(Math.min(dy, maxY() - p.y), minY() - p.y);
                    }
                    for (PointF p : polygon.points) {
                        p.offset(dx, dy);
                    }
                }
                lastX = x;
                lastY = y;
                if (onChangeListener != null) {
                    onChangeListener.onChanged(pressedPolygon, true);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (pressedPolygon < 0) {
                    return false;
                }
                int position = pressedPolygon;
                selectedPolygon = position;
                pressedPolygon = -1;
                pressedPoint = -1;
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(position);
                }
                invalidate();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The nearest vertex within the allowed offset, else a polygon the touch is inside. */
    private void findTouched(float x, float y) {
        pressedPolygon = -1;
        pressedPoint = -1;
        float best = allowableOffsets;
        for (int i = 0; i < polygons.size(); i++) {
            List<PointF> points = polygons.get(i).points;
            for (int j = 0; j < points.size(); j++) {
                float d = (float) Math.hypot(points.get(j).x - x, points.get(j).y - y);
                if (d <= best) {
                    best = d;
                    pressedPolygon = i;
                    pressedPoint = j;
                }
            }
        }
        if (pressedPolygon < 0) {
            for (int i = polygons.size() - 1; i >= 0; i--) {
                if (polygons.get(i).contains(x, y)) {
                    pressedPolygon = i;
                    return;
                }
            }
        }
    }

    private float minX() {
        return allowDragOutView ? -Float.MAX_VALUE / 4 : verticesRadius;
    }

    private float minY() {
        return allowDragOutView ? -Float.MAX_VALUE / 4 : verticesRadius;
    }

    private float maxX() {
        if (allowDragOutView) {
            return Float.MAX_VALUE / 4;
        }
        return areaWidth > 0 ? verticesRadius + areaWidth : getWidth() - verticesRadius;
    }

    private float maxY() {
        if (allowDragOutView) {
            return Float.MAX_VALUE / 4;
        }
        return areaHeight > 0 ? verticesRadius + areaHeight : getHeight() - verticesRadius;
    }

    private float clampX(float x) {
        return Math.max(minX(), Math.min(maxX(), x));
    }

    private float clampY(float y) {
        return Math.max(minY(), Math.min(maxY(), y));
    }
}
