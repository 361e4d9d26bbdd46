package com.teldatro.gallery.gallery.widget.zoomview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Photo page of the picker's preview (the preview item layout places it; the adapter only shows or
 * hides it, photos are shown by the subsampling view): the zooming photo view of the framework
 * under the name the gallery uses.
 */
public class PhotoView extends com.teldatro.framework.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
