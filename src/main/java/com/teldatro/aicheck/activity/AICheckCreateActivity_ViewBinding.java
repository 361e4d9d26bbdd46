/*
 * Binds the shop row, shop name text and scene list of AICheckCreateActivity to views found by id,
 * and nulls them again in unbind, which may be called only once. The one-argument form searches
 * the activity's whole window, so the content view must already be set.
 */
package com.teldatro.aicheck.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.aicheck.R;

public class AICheckCreateActivity_ViewBinding implements Unbinder {
    private AICheckCreateActivity target;

    @UiThread
    public AICheckCreateActivity_ViewBinding(AICheckCreateActivity target) {
        // Searching from the decor view means the layout must be attached before this binding is
        // created, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AICheckCreateActivity_ViewBinding(AICheckCreateActivity target, View source) {
        this.target = target;

        // Each id is required. A missing or mistyped view throws with the field name in the
        // message.
        target.llChooseShop = Utils.findRequiredViewAsType(source, R.id.ll_choose_shop, "field 'llChooseShop'", LinearLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AICheckCreateActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llChooseShop = null;
        target.tvShopName = null;
        target.rvScene = null;
    }
}
