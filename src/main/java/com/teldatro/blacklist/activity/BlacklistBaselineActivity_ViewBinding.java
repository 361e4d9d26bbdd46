/*
 * Binds the baseline screen's head image and photo list into BlacklistBaselineActivity fields and
 * clears them on unbind; no click handling is attached.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistBaselineActivity_ViewBinding implements Unbinder {
    private BlacklistBaselineActivity target;

    @UiThread
    public BlacklistBaselineActivity_ViewBinding(BlacklistBaselineActivity target) {
        // Uses the decor view as the root, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistBaselineActivity_ViewBinding(BlacklistBaselineActivity target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, if the id is missing or the view has another type.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_head_iv, "field 'mHeadIv'", ImageView.class);
        target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_baseline_photo_rv, "field 'mPhotoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistBaselineActivity target = this.target;
        // The null check makes unbind single-use: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mPhotoRv = null;
    }
}
