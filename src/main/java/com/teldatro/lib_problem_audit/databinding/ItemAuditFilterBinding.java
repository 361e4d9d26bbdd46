/*
 * Binds the item_audit_filter layout, whose root is a RelativeLayout rather than the LinearLayout
 * used by the other item bindings here, and exposes its tvTime view. inflate inflates the layout,
 * attaches it only if asked, then defers to bind. bind throws a NullPointerException naming
 * tv_time if that child is missing.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ItemAuditFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Time label of the filter row.
     */
    @NonNull
    public final TextView tvTime;

    private ItemAuditFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below. A true attachToParent needs a non-null parent there.
        View root = inflater.inflate(R.layout.item_audit_filter, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditFilterBinding bind(@NonNull View rootView) {
        // After a failed lookup this still holds R.id.tv_time, which is resolved to a name for the
        // message.
        int id;
        missingId:

        {
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new ItemAuditFilterBinding((RelativeLayout) rootView, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
