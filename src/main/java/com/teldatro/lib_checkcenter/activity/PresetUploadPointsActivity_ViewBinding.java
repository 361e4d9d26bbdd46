/*
 * Binds the PresetUploadPointsActivity list and its empty-state views to the activity, and
 * releases them. The empty-state views are a container, a refresh button and a description text.
 * It reuses the list and empty-state ids also used by the CheckCenterPointsActivity binder, so the
 * two layouts must keep those ids.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_checkcenter.R;

public class PresetUploadPointsActivity_ViewBinding implements Unbinder {
    private PresetUploadPointsActivity target;

    @UiThread
    public PresetUploadPointsActivity_ViewBinding(PresetUploadPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresetUploadPointsActivity_ViewBinding(PresetUploadPointsActivity target, View source) {
        this.target = target;

        // The list id carries the check-center points name, yet it is looked up in this screen's
        // root; renaming it affects both binders.
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.activity_check_center_points_p2r_listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.mNoneContainer = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneContainer'", LinearLayout.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mRefreshBtn'", Button.class);
        // mNoneDataDes is the one view this binder adds over the CheckCenterPointsActivity binder.
        target.mNoneDataDes = Utils.findRequiredViewAsType(source, R.id.none_all_des, "field 'mNoneDataDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresetUploadPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshListView = null;
        target.mNoneContainer = null;
        target.mRefreshBtn = null;
        target.mNoneDataDes = null;
    }
}
