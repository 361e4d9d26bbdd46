package com.teldatro.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 波浪按钮：中间是一个写着文字的圆形按钮，start() 之后每隔 speed 毫秒从按钮边缘发出一圈波纹，
 * 每圈在 duration 毫秒内按 interpolator 扩散到控件边缘并逐渐透明。
 * 颜色以颜色资源 id 设置（setButtonColor / setCircleColor）。
 * waveTagType: 0 正常签到，1 外勤签到（外勤时波纹只画圆环）。
 */
public class WaveViewButton extends View {

    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private Paint.Style circleStyle = Paint.Style.FILL;
    private int buttonColor = 0;
    private int circleColor = 0;
    private int waveTagType = 0;
    private String text = "";

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waves = new ArrayList<>();
    private boolean running = false;
    private long lastCreateTime = 0;

    private final Runnable createWave = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newWave();
                postDelayed(this, speed);
            }
        }
    };

    public WaveViewButton(Context context) {
        this(context, null);
    }

    public WaveViewButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setStrokeWidth(dp(1));
        buttonPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        setClickable(true);
        buttonPaint.setColor(Color.parseColor("#5B6DFF"));
        wavePaint.setColor(Color.parseColor("#5B6DFF"));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** 开始发出波纹 */
    public void start() {
        if (!running) {
            running = true;
            removeCallbacks(createWave);
            post(createWave);
        }
    }

    /** 停止发波纹，已有的波纹扩散完为止 */
    public void stop() {
        running = false;
        removeCallbacks(createWave);
    }

    /** 立即停止并清掉所有波纹 */
    public void stopImmediately() {
        stop();
        waves.clear();
        invalidate();
    }

    private void newWave() {
        long now = SystemClock.uptimeMillis();
        if (now - lastCreateTime < speed) {
            return;
        }
        waves.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(createWave);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(createWave);
            post(createWave);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float buttonRadius = maxRadius * 0.6f;
        long now = SystemClock.uptimeMillis();
        wavePaint.setStyle(waveTagType == 1 ? Paint.Style.STROKE : circleStyle);
        Iterator<Long> it = waves.iterator();
        while (it.hasNext()) {
            long born = it.next();
            float fraction = duration <= 0 ? 1f : (now - born) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            float value = interpolator == null ? fraction : interpolator.getInterpolation(fraction);
            float radius = buttonRadius + (maxRadius - buttonRadius) * value;
            wavePaint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(cx, cy, radius, wavePaint);
        }
        buttonPaint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint);
        if (text != null && text.length() > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        if (!waves.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    /** 每圈波纹从按钮边缘扩散到控件边缘的时间（毫秒） */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getSpeed() {
        return speed;
    }

    /** 两圈波纹之间的间隔（毫秒） */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Paint.Style getCircleStyle() {
        return circleStyle;
    }

    public void setCircleStyle(Paint.Style circleStyle) {
        this.circleStyle = circleStyle;
        invalidate();
    }

    public int getButtonColor() {
        return buttonColor;
    }

    /** @param buttonColor 按钮颜色的资源 id */
    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        buttonPaint.setColor(ContextCompat.getColor(getContext(), buttonColor));
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** @param circleColor 波纹颜色的资源 id */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        wavePaint.setColor(ContextCompat.getColor(getContext(), circleColor));
        invalidate();
    }

    public void setWaveTagType(int waveTagType) {
        this.waveTagType = waveTagType;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}
