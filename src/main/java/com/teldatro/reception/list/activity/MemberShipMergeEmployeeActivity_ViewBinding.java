/*
 * Binds the similar-employee merge screen's list and its empty-state text into
 * MemberShipMergeEmployeeActivity's fields through ButterKnife, and clears both again in unbind.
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
 * 相似员工合并
 */
public class MemberShipMergeEmployeeActivity_ViewBinding implements Unbinder {
    private MemberShipMergeEmployeeActivity target;

    @UiThread
    public MemberShipMergeEmployeeActivity_ViewBinding(MemberShipMergeEmployeeActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipMergeEmployeeActivity_ViewBinding(MemberShipMergeEmployeeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // given class; no click listeners are attached.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_employee_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mNoEmployeeTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_employee_no_employee_tv, "field 'mNoEmployeeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's views are cleared; a
        // second unbind fails at the null check.
        MemberShipMergeEmployeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mNoEmployeeTv = null;
    }
}
