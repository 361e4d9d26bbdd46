/*
 * Click listener wrapper that drops repeat clicks: a click reaches the wrapped listener only when
 * at least time milliseconds (1000 by default) have passed since the last forwarded click.
 * Otherwise an IAgain callback, if set, is called instead.
 */
package com.teldatro.widget;

import android.view.View;

public class ClickProxy implements View.OnClickListener {
    private long lastClick = 0;
    private long time = 1000;
    private View.OnClickListener originListener;
    private IAgain mIAgain;

    public ClickProxy(View.OnClickListener originListener) {
        this.originListener = originListener;
    }

    public ClickProxy(View.OnClickListener originListener, long lastClick, long time) {
        this.originListener = originListener;
        // Seeding lastClick with the current time blocks clicks for the first time milliseconds; 0
        // lets the first click through.
        this.lastClick = lastClick;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClick >= time) {
            originListener.onClick(v);
            // Stamped after the wrapped listener returns, so the window counts from the end of the
            // handler; if the handler throws, no stamp is made.
            lastClick = System.currentTimeMillis();
        } else {
            if (mIAgain != null){
                mIAgain.onAgain();
            }
        }
    }


    public interface IAgain{
        void onAgain();
    }

}
