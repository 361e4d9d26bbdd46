/*
 * Binds ManagerSubscribeActivity's state view and subscription list to views by id when
 * constructed, and clears both fields on unbind. A missing id or a mismatched view class throws
 * during construction, and a second unbind throws as well.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ManagerSubscribeActivity_ViewBinding implements Unbinder {
    private ManagerSubscribeActivity target;

    public ManagerSubscribeActivity_ViewBinding(ManagerSubscribeActivity target) {
        // Looks up views from the decor view, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ManagerSubscribeActivity_ViewBinding(ManagerSubscribeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks it against the given class before
        // assigning it.
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.manager_subscribe_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.manager_subscribe_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ManagerSubscribeActivity temp = target;
        // Throws on a repeat call, because target is nulled below on the first one.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mStateView = null;
        temp.mRecyclerView = null;
    }
}
