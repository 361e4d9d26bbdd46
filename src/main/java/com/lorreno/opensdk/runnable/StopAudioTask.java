/*
 * Stops audio on a PlayWindow from a queued task. The window is held weakly, and run returns
 * without action when it has already been collected.
 */
package com.lorreno.opensdk.runnable;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.opensdk.media.rest.RunnableRest;

import java.lang.ref.WeakReference;

public class StopAudioTask extends RunnableRest {

    private WeakReference<PlayWindow> windowRef;

    public StopAudioTask(PlayWindow playWindow) {
        this.windowRef = new WeakReference<PlayWindow>(playWindow);
    }

    @Override
    public void run(long traceNo) {
        PlayWindow playWindow = windowRef.get();
        if (null == playWindow) {
            return;
        }
        playWindow.stopAudio();
    }
}
