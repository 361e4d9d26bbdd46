// Stand-in for com.umeng.socialize (Umeng U-Share SDK), not served by any registry: only the members this project calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, int resourceId) { source = resourceId; }

    public UMImage(Context context, String url) { source = url; }

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }

    public Object getSource() { return source; }
}
