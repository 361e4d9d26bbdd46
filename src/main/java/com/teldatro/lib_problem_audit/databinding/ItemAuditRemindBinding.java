/*
 * Binds the item_audit_remind layout: a LinearLayout root with the ImageFilterView ifvUser and a
 * name TextView below it. inflate produces the layout, attaches it only when asked, and passes the
 * root to bind. bind looks up ifv_user and then tv_name, and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ItemAuditRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * User avatar icon.
     */
    @NonNull
    public final ImageFilterView ifvUser;

    /**
     * User name.
     */
    @NonNull
    public final TextView tvName;

    private ItemAuditRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ifvUser,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ifvUser = ifvUser;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.item_audit_remind, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditRemindBinding bind(@NonNull View rootView) {
        // Remembers the id being resolved so a failed lookup can be named in the exception.
        int id;
        missingId:

        {
            id = R.id.ifv_user;
            ImageFilterView ifvUser = ViewBindings.findChildViewById(rootView, id);
            if (ifvUser == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when both views are found. A root that is not a LinearLayout fails this
            // cast.
            return new ItemAuditRemindBinding((LinearLayout) rootView, ifvUser, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
