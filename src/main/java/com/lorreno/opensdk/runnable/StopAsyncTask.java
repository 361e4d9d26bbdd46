/*
 * Stops a PlayWindow asynchronously from a queued task. The window is held weakly, so a collected
 * window makes run a no-op.
 */
package com.lorreno.opensdk.runnable;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class StopAsyncTask extends RunnableRest {

    private WeakReference<PlayWindow> windowRef;
    private boolean forceStop;

    public StopAsyncTask(PlayWindow playWindow, boolean forceStop) {
        this.windowRef = new WeakReference<PlayWindow>(playWindow);
        this.forceStop = forceStop;
    }

    @Override
    public void run(long traceNo) {
        PlayWindow playWindow = windowRef.get();
        if (null == playWindow) {
            return;
        }
        // forceStop is passed to stopAsyncEx exactly as given to the constructor.
        playWindow.stopAsyncEx(forceStop);
    }
}
