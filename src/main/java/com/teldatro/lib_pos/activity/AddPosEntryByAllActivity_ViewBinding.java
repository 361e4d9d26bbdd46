/*
 * Connects the add-entry screen to eight views from its layout and releases them again. The
 * one-argument constructor passes the window's decor view on to the two-argument one. That
 * constructor looks up each view by id, checks its type and stores it in a field of the activity.
 * Calling unbind sets the same fields back to null, and a second call is rejected.
 */
package com.teldatro.lib_pos.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_pos.R;
import com.teldatro.widget.XEditText;

public class AddPosEntryByAllActivity_ViewBinding implements Unbinder {
    private AddPosEntryByAllActivity target;

    @UiThread
    public AddPosEntryByAllActivity_ViewBinding(AddPosEntryByAllActivity target) {
        // The decor view is the root of the whole window, so the lookups below search every view
        // the activity has inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPosEntryByAllActivity_ViewBinding(AddPosEntryByAllActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name is used in that error message.
        target.posAddEtQuantity = Utils.findRequiredViewAsType(source, R.id.pos_add_et_quantity, "field 'posAddEtQuantity'", XEditText.class);
        target.posAddEtBills = Utils.findRequiredViewAsType(source, R.id.pos_add_et_bills, "field 'posAddEtBills'", XEditText.class);
        target.etSum = Utils.findRequiredViewAsType(source, R.id.pos_add_et_sum, "field 'etSum'", XEditText.class);
        target.saleSubmit = Utils.findRequiredViewAsType(source, R.id.sale_submit, "field 'saleSubmit'", TextView.class);
        target.submitLoading = Utils.findRequiredViewAsType(source, R.id.submit_loading, "field 'submitLoading'", ImageView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.pos_add_tv_data, "field 'tvData'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.pos_add_tv_time, "field 'tvTime'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPosEntryByAllActivity target = this.target;
        // The target doubles as the bound flag: once it is null, a repeated unbind fails fast
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled through the local copy, so the
        // binding keeps no reference to the activity afterwards.
        this.target = null;

        target.posAddEtQuantity = null;
        target.posAddEtBills = null;
        target.etSum = null;
        target.saleSubmit = null;
        target.submitLoading = null;
        target.tvData = null;
        target.tvTime = null;
        target.tvShopName = null;
    }
}
