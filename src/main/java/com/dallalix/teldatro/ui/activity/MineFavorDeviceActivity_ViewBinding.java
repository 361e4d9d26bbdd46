/*
 * Binds MineFavorDeviceActivity's pull-to-refresh grid and its state view by id, and releases them
 * in unbind. Both lookups are required, so construction throws if the layout lacks either id.
 * unbind may be called only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshGridView;
import com.teldatro.widget.StateView;

public class MineFavorDeviceActivity_ViewBinding implements Unbinder {
    private MineFavorDeviceActivity target;

    public MineFavorDeviceActivity_ViewBinding(MineFavorDeviceActivity target) {
        // Searches from the window's decor view, so any view in the activity can be resolved.
        this(target, target.getWindow().getDecorView());
    }

    public MineFavorDeviceActivity_ViewBinding(MineFavorDeviceActivity target, View source) {
        this.target = target;

        // The grid is bound as PullToRefreshGridView, so the view with this id must be of that
        // class or the lookup throws.
        target.mP2rLayout = Utils.findRequiredViewAsType(source, R.id.mine_favor_device_p2r_gridview, "field 'mP2rLayout'", PullToRefreshGridView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.mine_favor_device_stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        MineFavorDeviceActivity temp = target;
        // Rejects a second unbind, which would find target already null.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mP2rLayout = null;
        temp.mStateView = null;
    }
}
