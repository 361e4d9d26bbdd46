/*
 * Binds the pull-to-refresh list, the empty-state container and its refresh button of
 * CheckCenterPointsActivity, and clears them on unbind(). The empty-state ids start with none_all,
 * the same ids the PresetUploadPointsActivity binder looks up.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_checkcenter.R;

public class CheckCenterPointsActivity_ViewBinding implements Unbinder {
    private CheckCenterPointsActivity target;

    @UiThread
    public CheckCenterPointsActivity_ViewBinding(CheckCenterPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCenterPointsActivity_ViewBinding(CheckCenterPointsActivity target, View source) {
        this.target = target;

        // Each required lookup fails with IllegalStateException naming the quoted field if its id
        // is missing under source.
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.activity_check_center_points_p2r_listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.mNoneContainer = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneContainer'", LinearLayout.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mRefreshBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCenterPointsActivity target = this.target;
        // A second unbind() throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshListView = null;
        target.mNoneContainer = null;
        target.mRefreshBtn = null;
    }
}
