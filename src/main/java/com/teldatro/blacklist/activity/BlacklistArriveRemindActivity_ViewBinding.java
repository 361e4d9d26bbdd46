/*
 * Binds the arrive-remind screen's pager, tab bar and drawer views into
 * BlacklistArriveRemindActivity fields, and nulls them on unbind. Only the four references are
 * assigned and no listeners are attached, so nothing here links the tabs to the pager or opens the
 * drawer.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.blacklist.R;
import com.teldatro.framework.widgets.NoneScrollPager;

public class BlacklistArriveRemindActivity_ViewBinding implements Unbinder {
    private BlacklistArriveRemindActivity target;

    @UiThread
    public BlacklistArriveRemindActivity_ViewBinding(BlacklistArriveRemindActivity target) {
        // Uses the decor view as the lookup root, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlacklistArriveRemindActivity_ViewBinding(BlacklistArriveRemindActivity target, View source) {
        this.target = target;

        // The type check fails at bind time if the layout declares a different view class for any
        // of these ids.
        target.mPagerVp = Utils.findRequiredViewAsType(source, R.id.blacklist_arrive_remind_pager_vp, "field 'mPagerVp'", NoneScrollPager.class);
        target.mTabCtl = Utils.findRequiredViewAsType(source, R.id.blacklist_arrive_remind_tab_ctl, "field 'mTabCtl'", CommonTabLayout.class);
        target.mDrawFl = Utils.findRequiredViewAsType(source, R.id.blacklist_arrive_remind_draw_fl, "field 'mDrawFl'", FrameLayout.class);
        target.mDrawDl = Utils.findRequiredViewAsType(source, R.id.blacklist_arrive_remind_draw_dl, "field 'mDrawDl'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistArriveRemindActivity target = this.target;
        // Guards against a double unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerVp = null;
        target.mTabCtl = null;
        target.mDrawFl = null;
        target.mDrawDl = null;
    }
}
