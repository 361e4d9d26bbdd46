/*
 * Binds item_three_cate, a LinearLayout with a BorderTextView, btv_status, two ImageViews,
 * item_photo_select and sdv_pic, and a TextView, tv_goods_name, to typed fields. inflate produces
 * the tree and passes its root to bind. bind resolves each id in turn and either returns the
 * binding or throws a NullPointerException naming the first missing one.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;

public final class ItemThreeCateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvStatus;

    @NonNull
    public final ImageView itemPhotoSelect;

    @NonNull
    public final ImageView sdvPic;

    @NonNull
    public final TextView tvGoodsName;

    /**
     * Private, so every instance comes from bind with all four children present.
     */
    private ItemThreeCateBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvStatus, @NonNull ImageView itemPhotoSelect,
            @NonNull ImageView sdvPic, @NonNull TextView tvGoodsName) {
        this.rootView = rootView;
        this.btvStatus = btvStatus;
        this.itemPhotoSelect = itemPhotoSelect;
        this.sdvPic = sdvPic;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreeCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreeCateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root, which bind requires. The
        // manual addView afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_three_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeCateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup. For example, if sdv_pic is absent, btv_status and
        // item_photo_select resolve, and the message then names sdv_pic.
        missingId: {
            id = R.id.btv_status;
            // The result is assigned as BorderTextView, so a plain TextView under btv_status
            // causes a ClassCastException here.
            BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
            if (btvStatus == null) {
                break missingId;
            }

            id = R.id.item_photo_select;
            ImageView itemPhotoSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoSelect == null) {
                break missingId;
            }

            id = R.id.sdv_pic;
            ImageView sdvPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvPic == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemThreeCateBinding((LinearLayout) rootView, btvStatus, itemPhotoSelect,
                    sdvPic, tvGoodsName);
        }
        // Reached only through a break, with id holding the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
