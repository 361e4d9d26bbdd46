// Stand-in for com.tencent.rtmp (Tencent LiteAV player SDK), not served by any registry: only the members this project calls.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
