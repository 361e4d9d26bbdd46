/*
 * Binds CruiseShopHistoryActivity's fields to views found under a root view. Clicks on the search
 * delete icon, shop name, right-side select icon and search icon go to the activity's
 * onViewClicked, and unbind undoes both. Every lookup is required, so the constructor throws if
 * the layout lacks an id or a view has another type. The four private View fields remember the
 * clickable views so that unbind can remove their listeners, and unbind works only once.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public class CruiseShopHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * released.
     */
    private CruiseShopHistoryActivity target;

    private View view7f0b00f4;

    private View view7f0b00f3;

    private View view7f0b00f6;

    private View view7f0b00f2;

    @UiThread
    public CruiseShopHistoryActivity_ViewBinding(CruiseShopHistoryActivity target) {
        // Searches from the decor view, so call this only after the activity has set its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruiseShopHistoryActivity_ViewBinding(final CruiseShopHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.cruise_history_segment_tab_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.cruise_history_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.cruise_history_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cruise_history_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The search views use common_ ids, so the layout must include views with those ids
        // alongside the cruise_history_ ones.
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.common_search_layout, "field 'mSearchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.common_search_delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.common_search_delete, "field 'mDelete'", ImageView.class);
        view7f0b00f3 = view;
        // All four listeners share onViewClicked, which receives the clicked view and must tell
        // the sources apart. The debouncing base class ignores quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_search_name, "field 'mShopName' and method 'onViewClicked'");
        target.mShopName = Utils.castView(view, R.id.common_search_name, "field 'mShopName'", TextView.class);
        view7f0b00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_right_select, "field 'mDateSelect' and method 'onViewClicked'");
        target.mDateSelect = Utils.castView(view, R.id.common_right_select, "field 'mDateSelect'", ImageView.class);
        view7f0b00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here to mCreateBtn get fields only and no listener, so unbind just nulls
        // them.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.cruise_history_select_layout, "field 'mSelectLayout'", LinearLayout.class);
        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mToolBarLayout'", AppBarLayout.class);
        target.mMultiLayout = Utils.findRequiredViewAsType(source, R.id.ll_multi_choice, "field 'mMultiLayout'", LinearLayout.class);
        target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
        target.mMultiTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mMultiTv'", TextView.class);
        target.mCreateBtn = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mCreateBtn'", Button.class);
        // The search icon has no field on the activity; view7f0b00f4 is its only reference, kept
        // so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.common_search_icon, "method 'onViewClicked'");
        view7f0b00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CruiseShopHistoryActivity target = this.target;
        // Throws on a second call, because the next line clears target the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSegmentTabLayout = null;
        target.mTabLayout = null;
        target.mStateView = null;
        target.mRecyclerView = null;
        target.mSearchLayout = null;
        target.mDelete = null;
        target.mShopName = null;
        target.mDateSelect = null;
        target.mDrawerLayout = null;
        target.mSelectLayout = null;
        target.mToolBarLayout = null;
        target.mMultiLayout = null;
        target.mCancelBtn = null;
        target.mMultiTv = null;
        target.mCreateBtn = null;

        // Listeners are detached after the fields are nulled, which removes the views' hold on the
        // activity through each listener's captured target.
        view7f0b00f3.setOnClickListener(null);
        view7f0b00f3 = null;
        view7f0b00f6.setOnClickListener(null);
        view7f0b00f6 = null;
        view7f0b00f2.setOnClickListener(null);
        view7f0b00f2 = null;
        view7f0b00f4.setOnClickListener(null);
        view7f0b00f4 = null;
    }
}
