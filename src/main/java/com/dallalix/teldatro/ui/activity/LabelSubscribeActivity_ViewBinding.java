/*
 * Wires LabelSubscribeActivity's state view, shop list and a text view to views by id when the
 * binding is built, and clears them on unbind. The field mSetingShopLabel is bound to the
 * goto_setlabelsub id.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class LabelSubscribeActivity_ViewBinding implements Unbinder {
    private LabelSubscribeActivity target;

    public LabelSubscribeActivity_ViewBinding(LabelSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fails with an exception if any of the three ids is absent from source or belongs to a
     * different view class.
     */
    public LabelSubscribeActivity_ViewBinding(LabelSubscribeActivity target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.cruise_shop_parent_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cruise_shop_parent_list, "field 'mRecyclerView'", RecyclerView.class);
        // Only the view reference is bound here. This class sets no click listener on this text
        // view.
        target.mSetingShopLabel = Utils.findRequiredViewAsType(source, R.id.goto_setlabelsub, "field 'mSetingShopLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        LabelSubscribeActivity temp = target;
        // Guards against a second unbind call, which would find target already null.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mStateView = null;
        temp.mRecyclerView = null;
        temp.mSetingShopLabel = null;
    }
}
