/*
 * Attaches HomePageModuleActivity's coordinator layout, tab layout and no-scroll view pager to
 * views looked up by id in the given root, and clears them again on unbind. Each lookup is
 * required. A layout that lacks one of these ids makes construction fail rather than leave a field
 * null.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.NoScrollViewPager;

public class HomePageModuleActivity_ViewBinding implements Unbinder {
    private HomePageModuleActivity target;

    public HomePageModuleActivity_ViewBinding(HomePageModuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomePageModuleActivity_ViewBinding(HomePageModuleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The quoted string names the field in that error message.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cruise_subscribe_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.cruise_history_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cruise_subscribe_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        HomePageModuleActivity temp = target;
        // Guards against a double unbind: target is nulled below, so a repeat call throws here.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mCoordinatorLayout = null;
        temp.mTabLayout = null;
        temp.mViewPager = null;
    }
}
