/*
 * Pauses a PlayWindow from a queued task. The window is held weakly, so the pending task does not
 * keep it alive, and run calls either pauseAsync or pause depending on the flag given to the
 * constructor.
 */
package com.lorreno.opensdk.runnable;

import android.os.Looper;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class PauseTask extends RunnableRest {

    private WeakReference<PlayWindow> windowRef;
    private boolean async;

    public PauseTask(PlayWindow playWindow, boolean async) {
        this.windowRef = new WeakReference<PlayWindow>(playWindow);
        this.async = async;
    }

    @Override
    public void run(long traceNo) {
        PlayWindow playWindow = windowRef.get();
        // The thread check and log run before the null check, so the log line appears even when
        // the window has already been collected.
        boolean isMainLooper = Looper.myLooper() == Looper.getMainLooper();
        LCLogger.d("PlayWindow_PauseTask", "===========" + isMainLooper);
        if (null == playWindow) {
            return;
        }
        if (async) {
            playWindow.pauseAsync();
        }else {
            playWindow.pause();
        }
    }
}
