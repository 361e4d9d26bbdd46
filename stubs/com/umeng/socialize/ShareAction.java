// Stand-in for com.umeng.socialize (Umeng U-Share SDK), not served by any registry: only the members this project calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

/** Collects what to share. share() reaches no platform app: the listener hears onStart, then onError. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text, subject;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction withSubject(String subject) { this.subject = subject; return this; }
    public ShareAction withMedia(UMWeb web) { media = web; return this; }
    public ShareAction withMedia(UMImage image) { media = image; return this; }
    public ShareAction withMedia(UMVideo video) { media = video; return this; }
    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public void share() {
        UMShareListener l = listener;
        SHARE_MEDIA p = platform;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(p);
            l.onError(p, new IllegalStateException("no share platform app: " + p));
        });
    }
}
