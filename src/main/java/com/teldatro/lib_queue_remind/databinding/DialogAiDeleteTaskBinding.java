/*
 * Binds the dialog_ai_delete_task layout to its LinearLayout root and two TextViews. inflate
 * builds the tree from the layout and hands the root to bind. bind finds both TextViews by id and
 * returns a holder, or throws naming the first absent id.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;

public final class DialogAiDeleteTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAiCancel;

    @NonNull
    public final TextView tvAiDelete;

    /**
     * The constructor is private and is reached only from bind. Both parameters after the root are
     * TextViews, so swapping them in bind's call would compile but cross the fields.
     */
    private DialogAiDeleteTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiCancel,
            @NonNull TextView tvAiDelete) {
        this.rootView = rootView;
        this.tvAiCancel = tvAiCancel;
        this.tvAiDelete = tvAiDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiDeleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the caller receives a detached root to place
        // in a dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is always the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.dialog_ai_delete_task, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiDeleteTaskBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        missingId: {
            // tv_ai_cancel is looked up first. If both ids are missing, the exception names
            // tv_ai_cancel.
            id = R.id.tv_ai_cancel;
            TextView tvAiCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvAiCancel == null) {
                break missingId;
            }

            id = R.id.tv_ai_delete;
            TextView tvAiDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDelete == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new DialogAiDeleteTaskBinding((LinearLayout) rootView, tvAiCancel, tvAiDelete);
        }
        // Reached only by a break. The resource name of the failed id becomes the suffix of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
