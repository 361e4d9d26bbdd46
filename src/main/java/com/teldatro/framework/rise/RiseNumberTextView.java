package com.teldatro.framework.rise;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts up from 0 to a number over the duration (1 s unless setDuration), then
 * shows the final text: the number itself, the formatted text given with a float number (start),
 * or the content set with setContent (startC).
 */
public class RiseNumberTextView extends TextView {
    private float number;
    private boolean isInt;
    private String finalText;
    private CharSequence content;
    private long duration = 1000;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        this.finalText = String.valueOf(number);
        return this;
    }

    public RiseNumberTextView withNumber(float number, String finalText) {
        this.number = number;
        this.isInt = false;
        this.finalText = finalText;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public RiseNumberTextView setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public void start() {
        rise(finalText);
    }

    public void startC() {
        rise(content != null ? content : finalText);
    }

    private void rise(final CharSequence endText) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (animation.getAnimatedFraction() >= 1f) {
                setText(endText);
            } else if (isInt) {
                setText(String.valueOf((int) value));
            } else {
                setText(String.format(Locale.US, "%.2f", value));
            }
        });
        animator.start();
    }
}
