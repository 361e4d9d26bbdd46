/*
 * Binds the tag list RecyclerView of MemberReceptionDeskShopTagActivity to mTagListRv and clears
 * it on unbind. The one-argument constructor searches the window's decor view, so the layout must
 * be set before binding.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskShopTagActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskShopTagActivity target;

    @UiThread
    public MemberReceptionDeskShopTagActivity_ViewBinding(MemberReceptionDeskShopTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskShopTagActivity_ViewBinding(MemberReceptionDeskShopTagActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming field 'mTagListRv' if the id is not in the window or
        // the view is not a RecyclerView.
        target.mTagListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_shop_tag_list_rv, "field 'mTagListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskShopTagActivity target = this.target;
        // A second unbind call throws at the check above, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagListRv = null;
    }
}
