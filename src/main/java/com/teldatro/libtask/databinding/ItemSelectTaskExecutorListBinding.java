/*
 * Wraps the item_select_task_executor_list layout: a LinearLayout root with an image view, a text
 * view and a plain view, with the root also exposed as llRoot. inflate creates the layout and
 * passes it to bind. bind finds each child by id and throws a NullPointerException naming the
 * first missing id, so a returned binding has every field non-null.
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

public final class ItemSelectTaskExecutorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    /**
     * Same LinearLayout as getRoot(); bind casts the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vDivider;

    private ItemSelectTaskExecutorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTaskExecutorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTaskExecutorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root is returned; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_select_task_executor_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTaskExecutorListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // iv_head is searched before the root is cast, then tv_name, then v_divider; the id of
        // whichever search fails first is left in id.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, once iv_head has
            // been found.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new ItemSelectTaskExecutorListBinding((LinearLayout) rootView, ivHead, llRoot, tvName, vDivider);
        }
        // Converts the id left by the failed search into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
