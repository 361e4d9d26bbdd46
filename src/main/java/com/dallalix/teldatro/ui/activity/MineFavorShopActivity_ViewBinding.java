/*
 * Binds MineFavorShopActivity's pull-to-refresh list and its state view by id, and nulls them in
 * unbind. Construction throws if either id is missing or has the wrong class, and unbind throws if
 * it is called twice.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.widget.StateView;

public class MineFavorShopActivity_ViewBinding implements Unbinder {
    private MineFavorShopActivity target;

    public MineFavorShopActivity_ViewBinding(MineFavorShopActivity target) {
        // Uses the decor view as the root so the lookup spans the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MineFavorShopActivity_ViewBinding(MineFavorShopActivity target, View source) {
        this.target = target;

        // The list is bound as PullToRefreshListView, so the view with this id must be of that
        // class.
        target.mP2rLayout = Utils.findRequiredViewAsType(source, R.id.mine_favor_shop_p2r_listview, "field 'mP2rLayout'", PullToRefreshListView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.mine_favor_shop_stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        MineFavorShopActivity temp = target;
        // A repeat unbind finds target null and throws.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.mP2rLayout = null;
        temp.mStateView = null;
    }
}
