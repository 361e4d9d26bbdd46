/*
 * Binds the PhotoView with id membership_photo_view to the activity's mPhotoView field and clears
 * that field again in unbind. unbind can run only once, because it nulls target and a second call
 * throws.
 */
package com.dallalix.teldatro.membership.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.photoview.PhotoView;

public class MemberShipImageViewActivity_ViewBinding implements Unbinder {
    private MemberShipImageViewActivity target;

    @UiThread
    public MemberShipImageViewActivity_ViewBinding(MemberShipImageViewActivity target) {
        // Searching the decor view only finds the photo view once setContentView has placed the
        // layout in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipImageViewActivity_ViewBinding(MemberShipImageViewActivity target, View source) {
        this.target = target;

        // If the view is missing or is not a PhotoView, this throws instead of leaving mPhotoView
        // null.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.membership_photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        MemberShipImageViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
    }
}
