/*
 * Binds the single ViewPager field of SenceActivity and clears it on unbind(), which throws if
 * called a second time.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_checkcenter.R;

public class SenceActivity_ViewBinding implements Unbinder {
    private SenceActivity target;

    @UiThread
    public SenceActivity_ViewBinding(SenceActivity target) {
        // The decor view is used as root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SenceActivity_ViewBinding(SenceActivity target, View source) {
        this.target = target;

        // A missing vp_check_detail id, or a view that is not a ViewPager, makes this throw
        // IllegalStateException naming mViewPage.
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_check_detail, "field 'mViewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPage = null;
    }
}
