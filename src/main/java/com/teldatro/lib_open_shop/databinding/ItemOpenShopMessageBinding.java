/*
 * Binds the item_open_shop_message layout, a RelativeLayout root holding an image view and three
 * text views. The inflate overloads inflate the layout and hand the root to bind, which resolves
 * each child by id and either builds the binding or throws, naming the first id it could not find.
 * The root is exposed twice, as getRoot and as llContent, because bind assigns both from the same
 * view.
 */
package com.teldatro.lib_open_shop.databinding;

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

import com.teldatro.lib_open_shop.R;

/**
 * Layout binding cho item_open_shop_message.xml.
 */
public final class ItemOpenShopMessageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPoint;
    /**
     * Same object as rootView, so changing it changes the root.
     */
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    private ItemOpenShopMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPoint, @NonNull RelativeLayout llContent, @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.llContent = llContent;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpenShopMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so no parent layout params are applied to the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpenShopMessageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the item root is returned; when attaching is asked for, addView
        // below does it and needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_open_shop_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenShopMessageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // id holds the last id looked up, so the error after this block names the view that broke
        // out.
        missingId:
        {
            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            // No lookup here because findChildViewById never returns the root itself; the root is
            // cast instead, and a root of another type throws ClassCastException here, after
            // iv_point has already been found.
            RelativeLayout llContent = (RelativeLayout) rootView;

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; both casts act on the same view.
            return new ItemOpenShopMessageBinding((RelativeLayout) rootView, ivPoint, llContent,
                    tvDetail, tvName, tvTime);
        }
        // getResourceName gives the full resource name, so a missing tv_time appears as
        // ":id/tv_time" at the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
