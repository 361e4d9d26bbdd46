/*
 * Fills the list and empty-member text fields of MemberShipMergeMemberActivity from its layout
 * through ButterKnife lookups, then nulls them in unbind. Binding and unbinding form a one-time
 * pair for each instance.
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
 * 相似会员合并
 */
public class MemberShipMergeMemberActivity_ViewBinding implements Unbinder {
    private MemberShipMergeMemberActivity target;

    @UiThread
    public MemberShipMergeMemberActivity_ViewBinding(MemberShipMergeMemberActivity target) {
        // Convenience form rooted at the window's decor view; call it only once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipMergeMemberActivity_ViewBinding(MemberShipMergeMemberActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException with the quoted field name.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_member_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mNoMemberTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_merge_member_no_member_tv, "field 'mNoMemberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check allows unbind once per instance; every later call throws.
        MemberShipMergeMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mNoMemberTv = null;
    }
}
