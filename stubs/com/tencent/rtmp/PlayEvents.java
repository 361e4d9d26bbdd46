// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

import android.os.Bundle;

/** Builds the event bundles the players hand their listeners. */
final class PlayEvents {
    private PlayEvents() { }

    static Bundle event(String msg) {
        Bundle b = new Bundle();
        b.putString(TXLiveConstants.EVT_MSG, msg);
        return b;
    }

    static Bundle progress(int progress, int duration) {
        Bundle b = event("progress");
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, progress);
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        return b;
    }
}
