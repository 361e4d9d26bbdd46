/*
 * Wraps a LinearLayout-rooted layout holding two text views, one for copy-and-create and one for
 * delete, and exposes them as typed final fields. inflate builds the tree and passes it to bind,
 * which finds both children below the root and throws before construction if either is missing.
 * getRoot returns the root that bind received.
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

public final class WorkcirclePopwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCopyAndCreate;

    @NonNull
    public final TextView tvDelete;

    private WorkcirclePopwindowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCopyAndCreate, @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvCopyAndCreate = tvCopyAndCreate;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkcirclePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkcirclePopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent only shape the root's layout params; the addView
        // below attaches the root and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.workcircle_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkcirclePopwindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_copy_and_create;
            TextView tvCopyAndCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyAndCreate == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException even
            // though both children were found.
            return new WorkcirclePopwindowBinding((LinearLayout) rootView, tvCopyAndCreate,
                    tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
