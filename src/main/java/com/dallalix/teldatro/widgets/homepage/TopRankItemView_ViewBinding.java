/*
 * Binds the nine view fields of a TopRankItemView to child views found by id, and clears them
 * again. One constructor uses the item view as its own search root; the other accepts any root
 * view. Either way, each id must resolve to a view of the declared type. unbind may be called only
 * once, and afterwards the item no longer holds those view references.
 */
package com.dallalix.teldatro.widgets.homepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class TopRankItemView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks the bindings as cleared.
     */
    private TopRankItemView target;

    @UiThread
    public TopRankItemView_ViewBinding(TopRankItemView target) {
        // The item view is itself the root searched for its children, so its layout must already
        // be inflated into it.
        this(target, target);
    }

    @UiThread
    public TopRankItemView_ViewBinding(TopRankItemView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent under source or the
        // view has another type, so every one of these ids is required in the layout.
        target.tvRanknumber = Utils.findRequiredViewAsType(source, R.id.tv_ranknumber, "field 'tvRanknumber'",
                TextView.class);
        target.tvShopNmae = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopNmae'",
                TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'",
                TextView.class);
        target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'",
                ImageButton.class);
        target.ibFavor = Utils.findRequiredViewAsType(source, R.id.ib_favor, "field 'ibFavor'",
                ImageButton.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
                TextView.class);
        target.tvNumPerDay = Utils.findRequiredViewAsType(source, R.id.tv_number_per_day, "field 'tvNumPerDay'",
                TextView.class);
        target.rlGoToShop = Utils.findRequiredViewAsType(source, R.id.rl_gotoshop, "field 'rlGoToShop'",
                RelativeLayout.class);
        target.ibGoToShop = Utils.findRequiredViewAsType(source, R.id.ib_goto_shop, "field 'ibGoToShop'",
                ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopRankItemView target = this.target;
        // A second unbind ends here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the item no longer keeps these views reachable.
        target.tvRanknumber = null;
        target.tvShopNmae = null;
        target.tvSales = null;
        target.ibCamera = null;
        target.ibFavor = null;
        target.tvAddress = null;
        target.tvNumPerDay = null;
        target.rlGoToShop = null;
        target.ibGoToShop = null;
    }
}
