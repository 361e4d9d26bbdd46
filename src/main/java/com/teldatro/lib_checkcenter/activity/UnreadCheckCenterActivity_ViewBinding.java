/*
 * Binds a RecyclerView and a StateView of UnreadCheckCenterActivity to its fields and clears them
 * on unbind(). Both ids are generic names, and the search returns the first view with that id
 * under the root.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.StateView;

public class UnreadCheckCenterActivity_ViewBinding implements Unbinder {
    private UnreadCheckCenterActivity target;

    @UiThread
    public UnreadCheckCenterActivity_ViewBinding(UnreadCheckCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnreadCheckCenterActivity_ViewBinding(UnreadCheckCenterActivity target, View source) {
        this.target = target;

        // The view found must be an androidx RecyclerView; another list view with this id fails
        // the type check and throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnreadCheckCenterActivity target = this.target;
        // Only the first unbind() passes this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.stateView = null;
    }
}
