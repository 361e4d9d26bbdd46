/*
 * Connects four child views of an inflated item layout to an IMItemVideoView's fields and clears
 * them again. The constructor finds each view by id and type. Calling unbind nulls those fields
 * and works only once per binding.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.EasyArcLoading;

public class IMItemVideoView_ViewBinding implements Unbinder {

    private IMItemVideoView target;

    @UiThread
    public IMItemVideoView_ViewBinding(IMItemVideoView target, View source) {
        this.target = target;

        // If an id is missing from the source view, or the view there is of another type, the
        // lookup throws. The quoted field name goes into the message.
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", EasyArcLoading.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMItemVideoView target = this.target;
        // After the first unbind, target is null, so a second call fails here instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumb = null;
        target.ivPlay = null;
        target.progressWheel = null;
        target.tvTime = null;
    }
}
