/*
 * Wires the indicator and pager fields of CheckCenterActivity to views found by id, and clears
 * them again. A constructor looks up each id under a root view and assigns the typed view to the
 * activity's field. unbind() later sets those fields to null and refuses to run a second time.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.xpager.XViewPager;
import com.teldatro.framework.xpager.indicator.FixedIndicatorView;
import com.teldatro.lib_checkcenter.R;

public class CheckCenterActivity_ViewBinding implements Unbinder {
    private CheckCenterActivity target;

    @UiThread
    public CheckCenterActivity_ViewBinding(CheckCenterActivity target) {
        // The decor view is the search root, so the activity's content must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCenterActivity_ViewBinding(CheckCenterActivity target, View source) {
        this.target = target;

        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.check_center_indicator, "field 'mIndicatorView'", FixedIndicatorView.class);
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.check_center_pager, "field 'mXViewPager'", XViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorView = null;
        target.mXViewPager = null;
    }
}
