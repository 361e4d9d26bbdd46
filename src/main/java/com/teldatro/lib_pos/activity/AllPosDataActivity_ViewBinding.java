/*
 * Connects the full-list screen to its three views: the pull-to-refresh list, the state view and
 * the back-to-top button. Each view is looked up by id with a type check and stored in a field of
 * the activity. unbind sets these fields back to null and rejects a second call.
 */
package com.teldatro.lib_pos.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.StateView;

public class AllPosDataActivity_ViewBinding implements Unbinder {
    private AllPosDataActivity target;

    @UiThread
    public AllPosDataActivity_ViewBinding(AllPosDataActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPosDataActivity_ViewBinding(AllPosDataActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this throw; the quoted text names the field in
        // the error.
        target.mPullToRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.ptr_all_recycleview, "field 'mPullToRefreshRecycleView'", PullToRefreshRecycleView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.pos_all_stateview, "field 'stateView'", StateView.class);
        target.ibGotop = Utils.findRequiredViewAsType(source, R.id.pos_all_ib_gotop, "field 'ibGotop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPosDataActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshRecycleView = null;
        target.stateView = null;
        target.ibGotop = null;
    }
}
