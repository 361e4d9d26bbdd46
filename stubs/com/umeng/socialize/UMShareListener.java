// Stand-in for com.umeng.socialize (Umeng U-Share SDK), not served by any registry: only the members this project calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
