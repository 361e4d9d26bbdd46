/*
 * Binds the views of the item_comment_view layout to typed fields, so callers reach the comment
 * text and its image grid without repeated lookups. An instance comes from one of the inflate
 * methods, which build the view tree first, or from bind, which takes a tree that already exists.
 * Both paths end in bind. It looks up each required child by id and throws if any is absent.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Holds only references to views inside one inflated tree and never creates or changes views
 * itself.
 */
public final class ItemCommentViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WorkCircleGridView handoverCommentGridImageLayout;

    @NonNull
    public final TextView handoverCommentText;

    private ItemCommentViewBinding(@NonNull LinearLayout rootView,
            @NonNull WorkCircleGridView handoverCommentGridImageLayout,
            @NonNull TextView handoverCommentText) {
        this.rootView = rootView;
        this.handoverCommentGridImageLayout = handoverCommentGridImageLayout;
        this.handoverCommentText = handoverCommentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the view it returns is the layout's own
        // root and never the parent. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.item_comment_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentViewBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out of this block while id still holds the id being searched for.
        // As a result, only the first missing view, in the order below, is reported.
        missingId: {
            id = R.id.handover_comment_grid_image_layout;
            WorkCircleGridView handoverCommentGridImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (handoverCommentGridImageLayout == null) {
                break missingId;
            }

            id = R.id.handover_comment_text;
            TextView handoverCommentText = ViewBindings.findChildViewById(rootView, id);
            if (handoverCommentText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both children are found. A root of any
            // other type throws ClassCastException here.
            return new ItemCommentViewBinding((LinearLayout) rootView, handoverCommentGridImageLayout,
                    handoverCommentText);
        }
        // The numeric id becomes its resource name for the message. Reaching this line means a
        // child that the binding requires was not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
