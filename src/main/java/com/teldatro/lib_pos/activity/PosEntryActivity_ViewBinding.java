/*
 * Connects the entry list screen to fifteen views from its layout. These include the toolbar
 * title, back button and right-hand text and image; the shop name and time rows; the sales amount
 * and count texts; the manual-input icon and label; the loading and no-data layouts; and the
 * pull-to-refresh list. Each view is found by id under one root view, type-checked and assigned to
 * a field of the activity. unbind sets every one of these fields back to null and rejects a second
 * call.
 */
package com.teldatro.lib_pos.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_pos.R;

public class PosEntryActivity_ViewBinding implements Unbinder {
    private PosEntryActivity target;

    @UiThread
    public PosEntryActivity_ViewBinding(PosEntryActivity target) {
        // The decor view covers the whole window, so the toolbar views below are found by the same
        // search as the content views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosEntryActivity_ViewBinding(PosEntryActivity target, View source) {
        this.target = target;

        // Every lookup is required: one missing id or wrong type makes the constructor throw and
        // leaves the rest of the fields unassigned.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.mPullToRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.ptr_recycleview, "field 'mPullToRefreshRecycleView'", PullToRefreshRecycleView.class);
        target.posHandInput = Utils.findRequiredViewAsType(source, R.id.pos_hand_input, "field 'posHandInput'", ImageView.class);
        target.posHandInputText = Utils.findRequiredViewAsType(source, R.id.pos_hand_input_text, "field 'posHandInputText'", TextView.class);
        target.posNoDataLayout = Utils.findRequiredViewAsType(source, R.id.pos_no_data_layout, "field 'posNoDataLayout'", LinearLayout.class);
        target.posDataLoadingLayout = Utils.findRequiredViewAsType(source, R.id.pos_data_loading_layout, "field 'posDataLoadingLayout'", LinearLayout.class);
        target.tvShopNameLayout = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_layout, "field 'tvShopNameLayout'", RelativeLayout.class);
        target.tvShopTimeLayout = Utils.findRequiredViewAsType(source, R.id.pos_pos_time_layout, "field 'tvShopTimeLayout'", RelativeLayout.class);
        // The right-hand text and image, the title and the back button are all bound here, so the
        // activity reaches them through these fields.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'tvTitleRight'", TextView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", AppCompatTextView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
        target.ivTitleRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'ivTitleRightImg'", ImageView.class);
        target.posTime = Utils.findRequiredViewAsType(source, R.id.pos_time, "field 'posTime'", TextView.class);
        target.posSaleMoney = Utils.findRequiredViewAsType(source, R.id.pos_sale_money, "field 'posSaleMoney'", TextView.class);
        target.posSaleNumber = Utils.findRequiredViewAsType(source, R.id.pos_sale_number, "field 'posSaleNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosEntryActivity target = this.target;
        // The target doubles as the bound flag; a null target means the bindings were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding drops its reference to the
        // activity even though the fields are reset through the local copy.
        this.target = null;

        target.tvShopName = null;
        target.mPullToRefreshRecycleView = null;
        target.posHandInput = null;
        target.posHandInputText = null;
        target.posNoDataLayout = null;
        target.posDataLoadingLayout = null;
        target.tvShopNameLayout = null;
        target.tvShopTimeLayout = null;
        target.tvTitleRight = null;
        target.appTitle = null;
        target.titleBack = null;
        target.ivTitleRightImg = null;
        target.posTime = null;
        target.posSaleMoney = null;
        target.posSaleNumber = null;
    }
}
