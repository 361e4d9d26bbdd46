/*
 * Binds the item_audit_detection_result layout, whose only looked-up child is the label view
 * btvLabel. The inflate overloads inflate the layout and pass its root to bind. bind either
 * returns a binding holding the root and the label, or throws a NullPointerException naming the
 * missing id.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAuditDetectionResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Label for detection result.
     */
    @NonNull
    public final BorderTextView btvLabel;

    private ItemAuditDetectionResultBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvLabel) {
        this.rootView = rootView;
        this.btvLabel = btvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditDetectionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the same bind path runs whether or not the caller
        // attaches. A true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_audit_detection_result, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditDetectionResultBinding bind(@NonNull View rootView) {
        // Stays set to R.id.btv_label on the failure path, so the exception message names that
        // resource.
        int id;
        missingId:

        {
            id = R.id.btv_label;
            BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id);
            if (btvLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemAuditDetectionResultBinding((LinearLayout) rootView, btvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
