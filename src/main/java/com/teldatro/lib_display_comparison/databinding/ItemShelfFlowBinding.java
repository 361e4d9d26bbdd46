/*
 * Gives typed, non-null access to the nine child views of the item_shelf_flow layout, whose root
 * is a ConstraintLayout. Either inflate overload builds the tree from that layout and hands its
 * root to bind. bind looks up each child by id in declaration order and constructs the instance
 * only when all nine are present; otherwise it throws, naming the first one it could not find.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemShelfFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BorderTextView, so the view carrying this id must be that class or a subclass for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final BorderTextView btvAiDetection;

    @NonNull
    public final TextView dealName;

    @NonNull
    public final ImageView ivUser;

    /**
     * Declared as plain View, so whatever widget carries this id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView problemDetailCommentIcon;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvFlowStatus;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only bind calls this, and only after checking every argument against null.
     */
    private ItemShelfFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderTextView btvAiDetection, @NonNull TextView dealName,
            @NonNull ImageView ivUser, @NonNull View line,
            @NonNull ImageView problemDetailCommentIcon, @NonNull TextView tvCommentTime,
            @NonNull TextView tvFlowStatus, @NonNull TextView tvOperation,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btvAiDetection = btvAiDetection;
        this.dealName = dealName;
        this.ivUser = ivUser;
        this.line = line;
        this.problemDetailCommentIcon = problemDetailCommentIcon;
        this.tvCommentTime = tvCommentTime;
        this.tvFlowStatus = tvFlowStatus;
        this.tvOperation = tvOperation;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelfFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is created without container layout
        // parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not told to attach, so it returns the layout root rather than the
        // parent; the parent only supplies layout parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.item_shelf_flow, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfFlowBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it pointing at the id that came back
        // null.
        int id;
        // A null from any lookup skips the constructor call and lands on the error path after this
        // block; reaching the return requires all nine lookups to succeed.
        missingId: {
            // Later lookups never run once one fails. If deal_name and tv_status were both
            // missing, the break happens at deal_name, and only that name is reported.
            id = R.id.btv_ai_detection;
            BorderTextView btvAiDetection = ViewBindings.findChildViewById(rootView, id);
            if (btvAiDetection == null) {
                break missingId;
            }

            id = R.id.deal_name;
            TextView dealName = ViewBindings.findChildViewById(rootView, id);
            if (dealName == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.problem_detail_comment_icon;
            ImageView problemDetailCommentIcon = ViewBindings.findChildViewById(rootView, id);
            if (problemDetailCommentIcon == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_flow_status;
            TextView tvFlowStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowStatus == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ItemShelfFlowBinding((ConstraintLayout) rootView, btvAiDetection, dealName,
                    ivUser, line, problemDetailCommentIcon, tvCommentTime, tvFlowStatus,
                    tvOperation, tvStatus);
        }
        // Converts the failing id into its full resource name for the message instead of reporting
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
