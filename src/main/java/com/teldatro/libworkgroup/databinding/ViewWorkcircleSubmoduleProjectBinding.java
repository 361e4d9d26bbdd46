/*
 * Wraps a layout whose root is a RelativeLayout holding an arrow image, two LinearLayouts and two
 * text views, and exposes all five as typed final fields. Both inflate overloads create the tree
 * and pass it to bind. bind searches below the root for each required child in a fixed order and
 * builds the instance only when all five are found, so no field of a returned binding is null.
 * getRoot returns that same RelativeLayout, so this binding's root type differs from the
 * LinearLayout roots used elsewhere in the package.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewWorkcircleSubmoduleProjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llWorkcircleSubContent;

    @NonNull
    public final LinearLayout rlWorkcircleHead;

    @NonNull
    public final TextView tvWorkcircleSubSelect;

    @NonNull
    public final TextView tvWorkcircleSubTitle;

    private ViewWorkcircleSubmoduleProjectBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow, @NonNull LinearLayout llWorkcircleSubContent,
            @NonNull LinearLayout rlWorkcircleHead, @NonNull TextView tvWorkcircleSubSelect,
            @NonNull TextView tvWorkcircleSubTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llWorkcircleSubContent = llWorkcircleSubContent;
        this.rlWorkcircleHead = rlWorkcircleHead;
        this.tvWorkcircleSubSelect = tvWorkcircleSubSelect;
        this.tvWorkcircleSubTitle = tvWorkcircleSubTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorkcircleSubmoduleProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes the root's layout params; the addView
        // below attaches it and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_workcircle_submodule_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleProjectBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is arrow, content, head, select, title, and id is overwritten before
        // each step. For example, if the arrow and content are found but the head is not, the
        // break leaves id at rl_workcircle_head, and the last two lookups never run. The message
        // therefore names the first missing child, not every missing child.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_workcircle_sub_content;
            LinearLayout llWorkcircleSubContent = ViewBindings.findChildViewById(rootView, id);
            if (llWorkcircleSubContent == null) {
                break missingId;
            }

            id = R.id.rl_workcircle_head;
            LinearLayout rlWorkcircleHead = ViewBindings.findChildViewById(rootView, id);
            if (rlWorkcircleHead == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_select;
            TextView tvWorkcircleSubSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubSelect == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_title;
            TextView tvWorkcircleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; a layout with a different root type
            // fails here with ClassCastException even when all five children exist.
            return new ViewWorkcircleSubmoduleProjectBinding((RelativeLayout) rootView, ivArrow,
                    llWorkcircleSubContent, rlWorkcircleHead, tvWorkcircleSubSelect,
                    tvWorkcircleSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
