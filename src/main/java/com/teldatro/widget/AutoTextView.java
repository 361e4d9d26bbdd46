/*
 * Emits start and complete callbacks for a marquee by timing gaps between redraws. Setting a
 * listener schedules a reset 3 seconds later, and the next draw records a time, the one after that
 * stores the interval as a baseline, and later draws compare each gap against ten times that
 * baseline. resetStatus restarts this measuring and allows the start callback again.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义跑马灯视图
 */
public class AutoTextView extends AppCompatTextView {




    public interface OnMarqueeCompleteListener{
        void  onMarqueeStart();
        void  onMarqueeComplete();
    }


    private OnMarqueeCompleteListener marqueeCompleteListener;

    private long mTime = 0;
    private long longs = 0;
    private boolean isStart = false;
    private boolean isComplete = false;

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener marqueeCompleteListener) {
        this.marqueeCompleteListener = marqueeCompleteListener;
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // -1 in both fields starts the measuring sequence in onDraw; until this runs,
                // longs is 0 and onDraw reports nothing.
                mTime = -1;
                longs = -1;
            }
        }, 3000);
    }

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTime == -1) {
            mTime = System.currentTimeMillis();
        } else if (longs == -1) {
            long currentTime = System.currentTimeMillis();
            longs = currentTime - mTime;
            mTime = currentTime;
        } else if (longs != 0) {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - mTime;
            mTime = currentTime;
            // Example: a 16 ms baseline means a gap over 160 ms counts as complete; this fires on
            // every such draw, since isComplete does not block it.
            if (time > longs * 10) {
                if (marqueeCompleteListener != null) {
                    marqueeCompleteListener.onMarqueeComplete();
                }
                isComplete = true;
            } else {
                // isStart makes the start callback fire once per measuring cycle.
                if (!isStart) {
                    if (marqueeCompleteListener != null) {
                        marqueeCompleteListener.onMarqueeStart();
                    }
                }
                isStart = true;
            }
        }
    }

    //需要重置为false
    public void resetStatus() {
        mTime = -1;
        longs = -1;
        // isComplete is not cleared here, though nothing reads it.
        isStart = false;
    }
}
