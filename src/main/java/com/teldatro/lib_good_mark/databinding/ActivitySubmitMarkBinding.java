/*
 * Binds the activity_submit_mark layout, whose root must be a LinearLayout, to typed references
 * for its two BorderTextView children, btv_continue_mark and btv_exit_operation. Callers get an
 * instance from inflate, which inflates and then calls bind, or from bind on an existing root.
 * bind checks both ids in order and throws with the name of the first missing id instead of
 * returning a partial binding.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ActivitySubmitMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvContinueMark;

    @NonNull
    public final BorderTextView btvExitOperation;

    private ActivitySubmitMarkBinding(@NonNull LinearLayout rootView,
                                      @NonNull BorderTextView btvContinueMark,
                                      @NonNull BorderTextView btvExitOperation) {
        this.rootView = rootView;
        this.btvContinueMark = btvContinueMark;
        this.btvExitOperation = btvExitOperation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubmitMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubmitMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately below, so the view
        // passed to bind is the layout's own root.
        View root = inflater.inflate(R.layout.activity_submit_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubmitMarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // After a break, id still holds the id just looked up. If btv_continue_mark is missing,
        // btv_exit_operation is never searched and the message names the first.
        missingId: {
            id = R.id.btv_continue_mark;
            BorderTextView btvContinueMark = ViewBindings.findChildViewById(rootView, id);
            if (btvContinueMark == null) {
                break missingId;
            }

            id = R.id.btv_exit_operation;
            BorderTextView btvExitOperation = ViewBindings.findChildViewById(rootView, id);
            if (btvExitOperation == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
            return new ActivitySubmitMarkBinding((LinearLayout) rootView, btvContinueMark, btvExitOperation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
