package com.teldatro.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Disables a button for a number of seconds and shows the seconds left on it: the text reads
 * defaultString followed by "(3s)", "(2s)", ... and the button's own text comes back, enabled,
 * when the time is up.
 */
public class CountDownButtonHelper {

    public interface OnFinishListener {
        void finish();
    }

    private final TextView button;
    private final CountDownTimer countDownTimer;
    private CharSequence originalText;
    private OnFinishListener listener;

    /**
     * @param max      seconds the button stays disabled
     * @param interval seconds between two updates of the text
     */
    public CountDownButtonHelper(final TextView button, final String defaultString, int max, int interval) {
        this.button = button;
        // A little less than the interval, so the last tick is not swallowed by timer drift.
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(defaultString + "(" + ((millisUntilFinished + 15) / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(originalText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        originalText = button.getText();
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }
}
