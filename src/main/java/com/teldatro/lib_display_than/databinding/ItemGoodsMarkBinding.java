/*
 * Binds item_goods_mark, a FrameLayout with two ImageViews, item_photo_grid_photo and
 * item_photo_select, to typed fields. Callers either inflate, which builds the tree and forwards
 * its root to bind, or call bind on a view they already hold. bind resolves both children in order
 * and throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ItemGoodsMarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemPhotoGridPhoto;

    @NonNull
    public final ImageView itemPhotoSelect;

    /**
     * Private, so bind is the only path to an instance and every instance holds both children
     * non-null.
     */
    private ItemGoodsMarkBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView itemPhotoGridPhoto, @NonNull ImageView itemPhotoSelect) {
        this.rootView = rootView;
        this.itemPhotoGridPhoto = itemPhotoGridPhoto;
        this.itemPhotoSelect = itemPhotoSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the FrameLayout root for bind. Attaching
        // manually afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsMarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup so the error path names the right view. If only
        // item_photo_select is missing, the first lookup succeeds and the message names
        // item_photo_select.
        missingId: {
            id = R.id.item_photo_grid_photo;
            ImageView itemPhotoGridPhoto = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoGridPhoto == null) {
                break missingId;
            }

            id = R.id.item_photo_select;
            ImageView itemPhotoSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemPhotoSelect == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ItemGoodsMarkBinding((FrameLayout) rootView, itemPhotoGridPhoto,
                    itemPhotoSelect);
        }
        // getResourceName yields "package:type/entry". It throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
