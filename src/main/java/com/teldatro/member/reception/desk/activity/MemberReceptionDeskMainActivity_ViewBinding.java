/*
 * Looks up four views of MemberReceptionDeskMainActivity by resource id, stores them in its
 * fields, and clears them again on unbind. The two-argument constructor does the lookups, and the
 * one-argument form starts the search at the window's decor view. Each lookup throws
 * IllegalStateException if the id is absent or the view has another type, so all four ids must
 * exist in the window's content when the binding is created.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskMainActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as spent, so a
     * second unbind fails.
     */
    private MemberReceptionDeskMainActivity target;

    @UiThread
    public MemberReceptionDeskMainActivity_ViewBinding(MemberReceptionDeskMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskMainActivity_ViewBinding(MemberReceptionDeskMainActivity target, View source) {
        this.target = target;

        target.mPagerNsp = Utils.findRequiredViewAsType(source, R.id.ay_desk_pager_nsp, "field 'mPagerNsp'", NoneScrollPager.class);
        target.mTableCtl = Utils.findRequiredViewAsType(source, R.id.ay_desk_table_ctl, "field 'mTableCtl'", CommonTabLayout.class);
        target.mDrawFl = Utils.findRequiredViewAsType(source, R.id.ft_member_desk_main_draw_fl, "field 'mDrawFl'", FrameLayout.class);
        target.mDrawerDl = Utils.findRequiredViewAsType(source, R.id.ft_member_desk_main_drawer_dl, "field 'mDrawerDl'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerNsp = null;
        target.mTableCtl = null;
        target.mDrawFl = null;
        target.mDrawerDl = null;
    }
}
