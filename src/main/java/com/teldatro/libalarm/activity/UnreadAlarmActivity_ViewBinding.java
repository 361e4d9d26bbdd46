/*
 * Binds the unread alarm screen's list and state views from the activity's layout into its fields,
 * and unbind clears them so the activity no longer holds those views.
 */
package com.teldatro.libalarm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libalarm.R;
import com.teldatro.widget.StateView;

/**
 * 未读报警页面
 *
 */

public class UnreadAlarmActivity_ViewBinding implements Unbinder {
    private UnreadAlarmActivity target;

    public UnreadAlarmActivity_ViewBinding(UnreadAlarmActivity target) {
        // Uses the window's decor view as the search root, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public UnreadAlarmActivity_ViewBinding(UnreadAlarmActivity target, View source) {
        this.target = target;

        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView =
                Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        UnreadAlarmActivity target = this.target;
        // Guards against a double unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateView = null;
    }
}
