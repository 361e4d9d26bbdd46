/*
 * Wraps one inflated item_item_layer tree and keeps direct references to its root and three
 * required children, so callers read views without repeated id lookups. Both inflate overloads end
 * in bind, which finds every child before the private constructor runs. An instance therefore
 * exists only when all four references are non-null, and each is final and set once.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

// ViewBinding for item_item_layer layout.
public final class ItemItemLayerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BorderTextView btvBg;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView tvStatus;

    private ItemItemLayerBinding(@NonNull RelativeLayout rootView,
            @NonNull BorderTextView btvBg,
            @NonNull ImageView ivGoods,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btvBg = btvBg;
        this.ivGoods = ivGoods;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemItemLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent without
        // attaching, and returns the inflated root rather than parent, which bind needs. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.item_item_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemItemLayerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out with id still holding the id just tried. For example, if
        // btv_bg is found but iv_goods is not, id equals R.id.iv_goods and the message names it.
        missingId: {
            id = R.id.btv_bg;
            BorderTextView btvBg = ViewBindings.findChildViewById(rootView, id);
            if (btvBg == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ItemItemLayerBinding((RelativeLayout) rootView, btvBg, ivGoods, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
