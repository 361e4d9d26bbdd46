// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
