/*
 * Connects the smart workshop screen's recycler view and state view to their layout ids under a
 * root view. The activity constructor uses the window's decor view as that root. unbind nulls both
 * fields and throws if it is called again.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class SmartWorkShopActivity_ViewBinding implements Unbinder {
    private SmartWorkShopActivity target;

    public SmartWorkShopActivity_ViewBinding(SmartWorkShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartWorkShopActivity_ViewBinding(SmartWorkShopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type.
        target.mSmartRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mSmartRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        SmartWorkShopActivity target = this.target;
        // The cleared target marks the bindings as released, so repeated unbinds are rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRecyclerView = null;
        target.mStateView = null;
    }
}
