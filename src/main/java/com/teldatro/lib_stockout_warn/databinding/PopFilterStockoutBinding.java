/*
 * Binds pop_filter_stockout, holding its RelativeLayout root and twelve public child references as
 * final fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * eleven children by id in a fixed order and takes the twelfth, popFilterRoot, from the root
 * itself. The binding is constructed only when every lookup succeeds; otherwise bind throws naming
 * the first id it could not find. popFilterRoot and getRoot() therefore return the same object,
 * and no field is ever null on an instance.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

// ViewBinding for pop_filter_stockout layout.
public final class PopFilterStockoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BorderTextView btnReset;

    @NonNull
    public final BorderTextView btnSubmit;

    @NonNull
    public final LinearLayout llCustomTime;

    @NonNull
    public final LinearLayout llStore;

    /**
     * Holds the same object as rootView, because bind assigns it from the root rather than
     * searching for a child.
     */
    @NonNull
    public final RelativeLayout popFilterRoot;

    @NonNull
    public final RelativeLayout popFilterTaskContent;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final BorderTextView tvEndTime;

    @NonNull
    public final TextView tvShop;

    @NonNull
    public final TextView tvShopAll;

    @NonNull
    public final BorderTextView tvStartTime;

    @NonNull
    public final TextView tvWave;

    private PopFilterStockoutBinding(@NonNull RelativeLayout rootView,
            @NonNull BorderTextView btnReset,
            @NonNull BorderTextView btnSubmit,
            @NonNull LinearLayout llCustomTime,
            @NonNull LinearLayout llStore,
            @NonNull RelativeLayout popFilterRoot,
            @NonNull RelativeLayout popFilterTaskContent,
            @NonNull RecyclerView recycle,
            @NonNull BorderTextView tvEndTime,
            @NonNull TextView tvShop,
            @NonNull TextView tvShopAll,
            @NonNull BorderTextView tvStartTime,
            @NonNull TextView tvWave) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.llCustomTime = llCustomTime;
        this.llStore = llStore;
        this.popFilterRoot = popFilterRoot;
        this.popFilterTaskContent = popFilterTaskContent;
        this.recycle = recycle;
        this.tvEndTime = tvEndTime;
        this.tvShop = tvShop;
        this.tvShopAll = tvShopAll;
        this.tvStartTime = tvStartTime;
        this.tvWave = tvWave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFilterStockoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_ attributes have no
        // container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFilterStockoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params for parent while returning the
        // root itself, which bind casts and searches. With attachToParent true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.pop_filter_stockout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFilterStockoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // Lookups run in field order, except that popFilterRoot comes from a cast instead of a
        // search. If several views are missing, only the earliest in this sequence is reported;
        // for example, when tv_shop and tv_wave are both absent, the message names tv_shop.
        missingId: {
            id = R.id.btn_reset;
            BorderTextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            BorderTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ll_custom_time;
            LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
            if (llCustomTime == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
            if (llStore == null) {
                break missingId;
            }

            // The cast happens mid-sequence. If btn_reset through ll_store are found but the root
            // is not a RelativeLayout, a ClassCastException is thrown here. That happens before
            // any later missing id, such as tv_wave, could be reported.
            RelativeLayout popFilterRoot = (RelativeLayout) rootView;

            id = R.id.pop_filter_task_content;
            // Uses a RelativeLayout type, so the view with this id in the layout must be a
            // RelativeLayout or a subclass.
            RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
            if (popFilterTaskContent == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            BorderTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            TextView tvShop = ViewBindings.findChildViewById(rootView, id);
            if (tvShop == null) {
                break missingId;
            }

            id = R.id.tv_shop_all;
            TextView tvShopAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShopAll == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            BorderTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_wave;
            TextView tvWave = ViewBindings.findChildViewById(rootView, id);
            if (tvWave == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as popFilterRoot, so both fields
            // point at one view.
            return new PopFilterStockoutBinding((RelativeLayout) rootView, btnReset, btnSubmit,
                    llCustomTime, llStore, popFilterRoot, popFilterTaskContent, recycle, tvEndTime,
                    tvShop, tvShopAll, tvStartTime, tvWave);
        }
        // id keeps the value assigned just before the failed lookup. getResourceName expands it to
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
