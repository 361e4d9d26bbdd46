/*
 * Wraps the item_task_attachment_new_product layout, exposing a file icon, a remove icon, a file
 * name and a preview label as typed fields. inflate creates the tree and passes it to bind, which
 * checks four child IDs in order and throws on the first one missing.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;

public final class ItemTaskAttachmentNewProductBinding implements ViewBinding {
    /**
     * Row root returned by getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final ImageView ivFileIcon;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvPreview;
    
    private ItemTaskAttachmentNewProductBinding(@NonNull RelativeLayout rootView,
                @NonNull ImageView ivFileIcon, @NonNull ImageView ivRemove, @NonNull TextView tvFileName, @NonNull TextView tvPreview) {
        this.rootView = rootView;
    
        this.ivFileIcon = ivFileIcon;
        this.ivRemove = ivRemove;
        this.tvFileName = tvFileName;
        this.tvPreview = tvPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskAttachmentNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and its root layout_ attributes go
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskAttachmentNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this row's root rather than parent;
        // attaching happens below only on request.
        View root = inflater.inflate(R.layout.item_task_attachment_new_product, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskAttachmentNewProductBinding bind(@NonNull View rootView) {
                int id;
                // A missing view breaks to the throw below with id still set to its ID.
                missingId:
        {
            id = R.id.iv_file_icon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                                break missingId;
                            }

            id = R.id.iv_remove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                                break missingId;
                            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                                break missingId;
                            }

            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                                break missingId;
                            }

            // The cast happens only after all four lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here, not earlier.
            return new ItemTaskAttachmentNewProductBinding((RelativeLayout) rootView, ivFileIcon, ivRemove, tvFileName, tvPreview);
        }
                // The message carries the full resource name, such as one ending in :id/iv_remove.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
