/*
 * Binds the item_save_pic_video_adapter layout: a RelativeLayout root with a FrameLayout and four
 * image views. inflate inflates the layout and passes its root to bind, which looks up the five
 * children by id in a fixed order. A missing child ends the lookups and raises a
 * NullPointerException naming its id. Otherwise the private constructor stores all references as
 * final fields, reachable directly or, for the root, through getRoot.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemSavePicVideoAdapterBinding implements ViewBinding {
    /**
     * The layout root, returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fmRoot;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView myImageView;

    @NonNull
    public final ImageView picCenterIvPlay;

    @NonNull
    public final ImageView picCenterIvTag;

    /**
     * Only bind calls this, after checking that no child argument is null.
     */
    private ItemSavePicVideoAdapterBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fmRoot,
            @NonNull ImageView ivSelect, @NonNull ImageView myImageView, @NonNull ImageView picCenterIvPlay,
            @NonNull ImageView picCenterIvTag) {
        this.rootView = rootView;
        this.fmRoot = fmRoot;
        this.ivSelect = ivSelect;
        this.myImageView = myImageView;
        this.picCenterIvPlay = picCenterIvPlay;
        this.picCenterIvTag = picCenterIvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavePicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavePicVideoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent for layout parameters but never attaches through the inflater, so the
        // result is the item root.
        View root = inflater.inflate(R.layout.item_save_pic_video_adapter, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavePicVideoAdapterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // The order is fm_root, iv_select, my_image_view, pic_center_iv_play, pic_center_iv_tag.
        // For example, if iv_select is missing after fm_root is found, the error names iv_select
        // and the last three are not searched.
        missingId: {
            id = R.id.fm_root;
            FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
            if (fmRoot == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.my_image_view;
            ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
            if (myImageView == null) {
                break missingId;
            }

            id = R.id.pic_center_iv_play;
            ImageView picCenterIvPlay = ViewBindings.findChildViewById(rootView, id);
            if (picCenterIvPlay == null) {
                break missingId;
            }

            id = R.id.pic_center_iv_tag;
            ImageView picCenterIvTag = ViewBindings.findChildViewById(rootView, id);
            if (picCenterIvTag == null) {
                break missingId;
            }

            // Because the cast comes after the lookups, a root of the wrong type shows up as
            // ClassCastException only when all five children exist.
            return new ItemSavePicVideoAdapterBinding((RelativeLayout) rootView, fmRoot, ivSelect, myImageView,
                    picCenterIvPlay, picCenterIvTag);
        }
        // Turns the failed numeric id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
