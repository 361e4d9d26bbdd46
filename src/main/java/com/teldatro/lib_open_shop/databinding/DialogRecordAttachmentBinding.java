/*
 * Binds the dialog_record_attachment layout, rooted at a LinearLayout, to an object holding an
 * ImageView, two RecyclerViews and a TextView. Both inflate overloads end in bind, which looks
 * each view up by ID. bind returns a complete instance only when all four views are found, and
 * otherwise throws NullPointerException naming the first missing ID.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogRecordAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView found under iv_cancel.
     */
    @NonNull
    public final ImageView ivCancel;

    /**
     * The two RecyclerView fields come from different IDs, rv_attach_list and
     * rv_gallery_open_shop, and bind requires both.
     */
    @NonNull
    public final RecyclerView rvAttachList;

    @NonNull
    public final RecyclerView rvGalleryOpenShop;

    @NonNull
    public final TextView tvAttachmentTitle;

    /**
     * Private, so each instance has passed bind's four null checks.
     */
    private DialogRecordAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCancel, @NonNull RecyclerView rvAttachList,
            @NonNull RecyclerView rvGalleryOpenShop, @NonNull TextView tvAttachmentTitle) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.rvAttachList = rvAttachList;
        this.rvGalleryOpenShop = rvGalleryOpenShop;
        this.tvAttachmentTitle = tvAttachmentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is fixed at false, so attaching happens at most once, through
        // addView, and only when the flag asks for it.
        View root = inflater.inflate(R.layout.dialog_record_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordAttachmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each lookup is what lets the error path below report which view was
        // absent.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rv_attach_list;
            RecyclerView rvAttachList = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachList == null) {
                break missingId;
            }

            id = R.id.rv_gallery_open_shop;
            RecyclerView rvGalleryOpenShop = ViewBindings.findChildViewById(rootView, id);
            if (rvGalleryOpenShop == null) {
                break missingId;
            }

            id = R.id.tv_attachment_title;
            TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; another root type throws
            // ClassCastException.
            return new DialogRecordAttachmentBinding((LinearLayout) rootView, ivCancel,
                    rvAttachList, rvGalleryOpenShop, tvAttachmentTitle);
        }
        // If rv_attach_list and rv_gallery_open_shop are both missing, only rv_attach_list is
        // reported, because the search stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
