/*
 * Uninitialises a PlayWindow from a queued task. It holds the window weakly and calls uninit only
 * if the window is still reachable.
 */
package com.lorreno.opensdk.runnable;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class UninitTask extends RunnableRest {

    private WeakReference<PlayWindow> windowRef;

    public UninitTask(PlayWindow playWindow) {
        this.windowRef = new WeakReference<PlayWindow>(playWindow);
    }

    @Override
    public void run(long traceNo) {
        PlayWindow playWindow = windowRef.get();
        if (null != playWindow) {
            playWindow.uninit();
        }
    }
}
