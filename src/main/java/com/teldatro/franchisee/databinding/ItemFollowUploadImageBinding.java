/*
 * Binds the upload-image item, a CardView root with a play icon, a remove icon and a square
 * content image. bind requires all three children and exposes the root card under two fields,
 * rootView and flUploadContent, which always refer to the same object.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.SquareImageView;

public final class ItemFollowUploadImageBinding implements ViewBinding {
    /**
     * No child is looked up for this field; bind fills it with the root card. Changing its
     * appearance therefore changes the object getRoot returns.
     */
    public final CardView flUploadContent;
    public final ImageView ivMediaPlay;
    public final ImageView ivRemoveUpload;
    public final SquareImageView ivUploadContent;
    private final CardView rootView;

    private ItemFollowUploadImageBinding(CardView rootView, CardView flUploadContent, ImageView ivMediaPlay, ImageView ivRemoveUpload, SquareImageView ivUploadContent) {
        this.rootView = rootView;
        this.flUploadContent = flUploadContent;
        this.ivMediaPlay = ivMediaPlay;
        this.ivRemoveUpload = ivRemoveUpload;
        this.ivUploadContent = ivUploadContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemFollowUploadImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, and the view is added by
     * addView when requested. attachToParent true thus needs a non-null viewGroup.
     */
    public static ItemFollowUploadImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_follow_upload_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemFollowUploadImageBinding bind(View view) {
        // the root card doubles as flUploadContent
        CardView rootView = (CardView) view;
        // The root cast on the line above runs before any search. A root that is not a CardView
        // fails with a ClassCastException ahead of any missing-view check.
        int id = R.id.iv_media_play;
        ImageView ivMediaPlay = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivMediaPlay != null) {
            id = R.id.iv_remove_upload;
            ImageView ivRemoveUpload = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivRemoveUpload != null) {
                id = R.id.iv_upload_content;
                SquareImageView ivUploadContent = (SquareImageView) ViewBindings.findChildViewById(view, id);
                if (ivUploadContent != null) {
                    return new ItemFollowUploadImageBinding(rootView, rootView, ivMediaPlay, ivRemoveUpload, ivUploadContent);
                }
            }
        }
        // Example: if iv_media_play is present but iv_remove_upload is absent, id is left at
        // iv_remove_upload. The message names it, and iv_upload_content is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
