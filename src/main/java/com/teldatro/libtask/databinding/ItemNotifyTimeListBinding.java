/*
 * Gives typed access to the item_notify_time_list layout: a LinearLayout root holding an image
 * view and two text views, with the root itself also offered as llRoot. inflate inflates the
 * layout and hands it to bind. bind resolves the children by id in order and throws a
 * NullPointerException naming the first missing one, so a returned binding never has a null field.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ItemNotifyTimeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Refers to the root itself, so llRoot and getRoot() return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemNotifyTimeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llRoot = llRoot;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyTimeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyTimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the root get layout parameters from it, while the
        // returned view stays the item root.
        View root = inflater.inflate(R.layout.item_notify_time_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent ends in a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyTimeListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // iv_delete is checked before the root cast, so when it is missing the error names
        // iv_delete whatever the root's type is.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for. A root that is not a
            // LinearLayout throws ClassCastException here, after iv_delete was found.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemNotifyTimeListBinding((LinearLayout) rootView, ivDelete, llRoot, tvContent, tvTime);
        }
        // id is the last one assigned, one of iv_delete, tv_content or tv_time, and is mapped to
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
