/*
 * Exposes the llMain layout and the name, detail and time text views of the item_audit_msg layout,
 * found below a LinearLayout root. Both inflate forms end in bind. bind resolves ll_main,
 * tv_detail, tv_name and tv_time in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ItemAuditMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child layout looked up by ll_main, distinct from the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * The detail of audit message.
     */
    @NonNull
    public final TextView tvDetail;

    /**
     * The name of audit message.
     */
    @NonNull
    public final TextView tvName;

    /**
     * The time of the audit message.
     */
    @NonNull
    public final TextView tvTime;

    private ItemAuditMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
            @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuditMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuditMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_audit_msg, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemAuditMsgBinding bind(@NonNull View rootView) {
        // Holds the id being resolved, so after a break it identifies the missing view.
        int id;
        missingId:

        {
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // All four lookups succeeded here. The root must be a LinearLayout, or the cast
            // throws.
            return new ItemAuditMsgBinding((LinearLayout) rootView, llMain, tvDetail, tvName, tvTime);
        }
        // Example: if ll_main and tv_detail exist but tv_name does not, the message names tv_name,
        // and tv_time is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
