// Stand-in for com.umeng.socialize (Umeng U-Share SDK), not served by any registry: only the members this project calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** No share platform app is reachable from the stand-in: none counts as installed. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public boolean isInstall(android.app.Activity activity, SHARE_MEDIA media) { return false; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void release() { }
}
