/*
 * Binds the list and the empty-state text of MemberShipMergeOtherActivity by id under a root view,
 * without any click handlers, and releases both in unbind.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

/**
 * Holds the activity from construction until unbind; unbind nulls it, so an instance cannot be
 * bound again.
 */
public class MemberShipMergeOtherActivity_ViewBinding implements Unbinder {
    private MemberShipMergeOtherActivity target;

    @UiThread
    public MemberShipMergeOtherActivity_ViewBinding(MemberShipMergeOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipMergeOtherActivity_ViewBinding(MemberShipMergeOtherActivity target, View source) {
        this.target = target;

        // Both views must exist with the expected types, otherwise construction throws
        // IllegalStateException.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_other_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mNoOtherTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_other_no_other_tv, "field 'mNoOtherTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is released first, then the activity's fields are cleared through the
        // local copy.
        MemberShipMergeOtherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mNoOtherTv = null;
    }
}
