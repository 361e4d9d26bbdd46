/*
 * Binds the dialog_task_comment layout. inflate builds the tree, and bind finds its single
 * required child, a NewCircleprogressView, then wraps it together with the RelativeLayout root.
 * Callers reach the progress view through the public field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.newCicleProgressView.NewCircleprogressView;

/**
 * Constructed only via bind, and both fields are fixed for the life of the object.
 */
public final class DialogTaskCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NewCircleprogressView newCircleprogressView;

    private DialogTaskCommentBinding(@NonNull RelativeLayout rootView,
            @NonNull NewCircleprogressView newCircleprogressView) {
        this.rootView = rootView;
        this.newCircleprogressView = newCircleprogressView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached manually, so bind always gets the layout root. Attaching
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_task_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With one required view, the block either returns or exits with newCircleprogressView's
        // id, so the error message can only name that view.
        missingId: {
            id = R.id.newCircleprogressView;
            NewCircleprogressView newCircleprogressView = ViewBindings.findChildViewById(rootView, id);
            if (newCircleprogressView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound tree's root is not a RelativeLayout.
            return new DialogTaskCommentBinding((RelativeLayout) rootView, newCircleprogressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
