/*
 * Binds a NoneScrollPager and a CommonTabLayout of MemberReceptionDeskManageActivity to its fields
 * and clears them on unbind. The lookups happen once, in the constructor, so the activity's layout
 * must already be set, and unbind may run only once per binding.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskManageActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskManageActivity target;

    @UiThread
    public MemberReceptionDeskManageActivity_ViewBinding(MemberReceptionDeskManageActivity target) {
        // The decor view holds the activity's content only after its layout has been set, so
        // construct the binding after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskManageActivity_ViewBinding(MemberReceptionDeskManageActivity target, View source) {
        this.target = target;

        target.mScrollNsp = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_scroll_nsp, "field 'mScrollNsp'", NoneScrollPager.class);
        target.mTabCtl = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_tab_ctl, "field 'mTabCtl'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the field resets makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.mScrollNsp = null;
        target.mTabCtl = null;
    }
}
