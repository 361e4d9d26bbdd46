/*
 * Looks up the store tag views (a TextView, an ImageView, a StateView, a RecyclerView and a
 * RelativeLayout) in a given source view by resource id and assigns them to the target's fields,
 * and unbind nulls them again.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ShopTagSearchView_ViewBinding implements Unbinder {
    private ShopTagSearchView target;

    /**
     * Only this two-argument form exists, so the caller chooses which view tree holds the ids; a
     * missing view or one of the wrong type makes the lookup fail, with the field name in its
     * message.
     */
    public ShopTagSearchView_ViewBinding(ShopTagSearchView target, View source) {
        this.target = target;

        target.storeTagManageTv = Utils.findRequiredViewAsType(source, R.id.tv_store_tag_manage, "field 'storeTagManageTv'", TextView.class);
        target.storeTagManageIv = Utils.findRequiredViewAsType(source, R.id.iv_store_tag_manage, "field 'storeTagManageIv'", ImageView.class);
        target.mStoreLabelListStateview = Utils.findRequiredViewAsType(source, R.id.stateview_store_tag, "field 'mStoreLabelListStateview'", StateView.class);
        target.mStoreLabelList = Utils.findRequiredViewAsType(source, R.id.recycler_store_list, "field 'mStoreLabelList'", RecyclerView.class);
        target.storeTagManageRl = Utils.findRequiredViewAsType(source, R.id.rl_store_tag1, "field 'storeTagManageRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopTagSearchView target = this.target;
        // Calling unbind twice throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeTagManageTv = null;
        target.storeTagManageIv = null;
        target.mStoreLabelListStateview = null;
        target.mStoreLabelList = null;
        target.storeTagManageRl = null;
    }
}
