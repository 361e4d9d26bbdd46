/*
 * Binds the item_open_shop_upload layout: a RelativeLayout root holding an ImageView and a
 * SquareImageView. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * ivRemoveUpload and then ivUploadContent by id and throws with the resource name of the first one
 * that is absent. The root is cast only after both children are found.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SquareImageView;

/**
 * Layout binding cho item_open_shop_upload.xml.
 */
public final class ItemOpenShopUploadBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRemoveUpload;
    /**
     * bind checks only that this id exists and that its view can be assigned to SquareImageView.
     */
    @NonNull
    public final SquareImageView ivUploadContent;

    private ItemOpenShopUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRemoveUpload, @NonNull SquareImageView ivUploadContent) {
        this.rootView = rootView;
        this.ivRemoveUpload = ivRemoveUpload;
        this.ivUploadContent = ivUploadContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpenShopUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent means no parent layout params for the root and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpenShopUploadBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the root is returned; a true attachToParent then calls addView,
        // which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.item_open_shop_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenShopUploadBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // id is set before each lookup, so after a break it holds the id that was not found.
        missingId:
        {
            id = R.id.iv_remove_upload;
            ImageView ivRemoveUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveUpload == null) {
                break missingId;
            }

            id = R.id.iv_upload_content;
            SquareImageView ivUploadContent = ViewBindings.findChildViewById(rootView, id);
            if (ivUploadContent == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups have succeeded.
            return new ItemOpenShopUploadBinding((RelativeLayout) rootView, ivRemoveUpload,
                    ivUploadContent);
        }
        // getResourceName turns the int id into its full name, e.g. ending
        // ":id/iv_upload_content", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
