/*
 * Binds item_goods_photo_grid, a FrameLayout with the ImageViews item_photo_grid_photo and
 * item_photo_select, to typed fields. inflate creates the tree and hands its root to bind. bind
 * looks up both ids in order and returns a binding only when both are present; otherwise it
 * throws, naming the first id it could not find.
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

public final class ItemGoodsPhotoGridBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemPhotoGridPhoto;

    @NonNull
    public final ImageView itemPhotoSelect;

    /**
     * Only bind calls this, after both lookups succeed, so neither field is ever null.
     */
    private ItemGoodsPhotoGridBinding(@NonNull FrameLayout rootView,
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
    public static ItemGoodsPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and returns the layout root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_goods_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsPhotoGridBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label lets any failed lookup skip to the shared error path, with id still holding
        // the id that failed.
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

            // Throws ClassCastException if the bound view is not a FrameLayout.
            return new ItemGoodsPhotoGridBinding((FrameLayout) rootView, itemPhotoGridPhoto,
                    itemPhotoSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
