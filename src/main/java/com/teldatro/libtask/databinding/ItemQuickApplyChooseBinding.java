/*
 * Holds the two children of the item_quick_apply_choose layout, an image view and a text view
 * inside a RelativeLayout root. inflate builds the view tree and delegates to bind. bind finds
 * both children by id and throws a NullPointerException naming the first missing one, so a
 * returned binding always has both fields set.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ItemQuickApplyChooseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivApply;

    @NonNull
    public final TextView tvApply;

    private ItemQuickApplyChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivApply,
            @NonNull TextView tvApply) {
        this.rootView = rootView;
        this.ivApply = ivApply;
        this.tvApply = tvApply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuickApplyChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout parameters from a parent are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickApplyChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the item root; parent is used
        // only for layout parameters.
        View root = inflater.inflate(R.layout.item_quick_apply_choose, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickApplyChooseBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // iv_apply is checked first; if it is missing, tv_apply is not looked up and the error
        // names iv_apply.
        missingId: {
            id = R.id.iv_apply;
            ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
            if (ivApply == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemQuickApplyChooseBinding((RelativeLayout) rootView, ivApply, tvApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
