/*
 * Binds the item_business_operation layout: a LinearLayout root holding an image view, a
 * RecyclerView and three text views. inflate builds the tree and hands the root to bind. bind
 * resolves the five children one after another and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. A successful call returns a holder whose
 * final fields keep the resolved views.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ItemBusinessOperationBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOperationIcon;

    /**
     * Bound as a bare RecyclerView reference. This class attaches no adapter, so the list stays
     * empty until a caller sets one.
     */
    @NonNull
    public final RecyclerView rvOperationFiles;

    @NonNull
    public final TextView tvOperationContent;

    @NonNull
    public final TextView tvOperationSubtitle;

    @NonNull
    public final TextView tvOperationTitle;

    /**
     * Private, so every instance comes from bind with all five children already checked for null.
     */
    private ItemBusinessOperationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOperationIcon, @NonNull RecyclerView rvOperationFiles,
            @NonNull TextView tvOperationContent, @NonNull TextView tvOperationSubtitle,
            @NonNull TextView tvOperationTitle) {
        this.rootView = rootView;
        this.ivOperationIcon = ivOperationIcon;
        this.rvOperationFiles = rvOperationFiles;
        this.tvOperationContent = tvOperationContent;
        this.tvOperationSubtitle = tvOperationSubtitle;
        this.tvOperationTitle = tvOperationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusinessOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, since attachToRoot is false and the call
        // returns the layout root. A true attachToParent relies on a non-null parent for the
        // addView call below.
        View root = inflater.inflate(R.layout.item_business_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessOperationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups run iv_operation_icon, rv_operation_files, tv_operation_content,
        // tv_operation_subtitle, tv_operation_title. For example, if rv_operation_files were
        // missing, none of the text views are looked up and the message names rv_operation_files.
        missingId: {
            id = R.id.iv_operation_icon;
            ImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOperationIcon == null) {
                break missingId;
            }

            id = R.id.rv_operation_files;
            // findChildViewById searches below the root and casts the match. A view under this id
            // that is not a RecyclerView throws ClassCastException rather than the missing-view
            // exception.
            RecyclerView rvOperationFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvOperationFiles == null) {
                break missingId;
            }

            id = R.id.tv_operation_content;
            TextView tvOperationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationContent == null) {
                break missingId;
            }

            id = R.id.tv_operation_subtitle;
            TextView tvOperationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_operation_title;
            TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationTitle == null) {
                break missingId;
            }

            // The cast limits bind to trees whose root is a LinearLayout.
            return new ItemBusinessOperationBinding((LinearLayout) rootView, ivOperationIcon,
                rvOperationFiles, tvOperationContent, tvOperationSubtitle, tvOperationTitle);
        }
        // id holds the lookup that broke out of the block. getResourceName renders it as a
        // readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
