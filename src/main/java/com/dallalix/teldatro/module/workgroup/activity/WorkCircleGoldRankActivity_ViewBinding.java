/*
 * Fills the activity's RecyclerView and StateView fields with the views found by id under a root
 * view, and nulls them again on unbind.
 */
package com.dallalix.teldatro.module.workgroup.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class WorkCircleGoldRankActivity_ViewBinding implements Unbinder {
    private WorkCircleGoldRankActivity target;

    @UiThread
    public WorkCircleGoldRankActivity_ViewBinding(WorkCircleGoldRankActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkCircleGoldRankActivity_ViewBinding(WorkCircleGoldRankActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkCircleGoldRankActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateView = null;
    }
}
