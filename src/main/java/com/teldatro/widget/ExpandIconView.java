package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chevron that shows whether a section is folded (pointing down) or unfolded (pointing up);
 * switchState flips it, turning it over when animate is true.
 */
public class ExpandIconView extends View {

    private static final long ANIM_DURATION = 150;

    private boolean expanded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ExpandIconView(Context context) {
        this(context, null);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void switchState(boolean animate) {
        expanded = !expanded;
        float rotation = expanded ? 180f : 0f;
        if (animate) {
            animate().rotation(rotation).setDuration(ANIM_DURATION).start();
        } else {
            setRotation(rotation);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) * 0.6f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        path.reset();
        path.moveTo(cx - size / 2f, cy - size / 4f);
        path.lineTo(cx, cy + size / 4f);
        path.lineTo(cx + size / 2f, cy - size / 4f);
        canvas.drawPath(path, paint);
    }
}
