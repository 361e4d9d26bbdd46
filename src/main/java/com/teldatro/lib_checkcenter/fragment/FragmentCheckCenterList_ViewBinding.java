/*
 * Finds the pull-to-refresh list, the empty-state container and its refresh button in a fragment's
 * root view and stores them in the fragment's fields. unbind later clears those fields, so the
 * views can be released once the fragment's view is gone. Each binder instance can be unbound only
 * once.
 */
package com.teldatro.lib_checkcenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_checkcenter.R;

public class FragmentCheckCenterList_ViewBinding implements Unbinder {
    private FragmentCheckCenterList target;

    public FragmentCheckCenterList_ViewBinding(FragmentCheckCenterList target, View source) {
        this.target = target;

        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.fragment_check_center_p2r_listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.mNoneContainer = Utils.findRequiredViewAsType(source, R.id.none_all_container, "field 'mNoneContainer'", LinearLayout.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.none_all_refresh_btn, "field 'mRefreshBtn'", Button.class);
    }

    @Override
    public void unbind() {
        FragmentCheckCenterList target = this.target;
        // A second unbind finds target already null and throws here instead of silently nulling
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshListView = null;
        target.mNoneContainer = null;
        target.mRefreshBtn = null;
    }
}
