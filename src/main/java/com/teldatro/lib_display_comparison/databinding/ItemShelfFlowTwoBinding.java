/*
 * Binds the item_shelf_flow_two layout, whose ConstraintLayout root holds two sets of the same
 * kinds of views. Each base view has a counterpart whose id ends in _recheck, and there is one
 * extra csl_execute container. inflate builds the tree and passes the root to bind. bind resolves
 * all nineteen children one by one, each base id directly followed by its _recheck partner, and
 * constructs the instance only when none is missing. A single absent child makes bind throw with
 * that child's resource name, so no instance ever holds a null field.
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

public final class ItemShelfFlowTwoBinding implements ViewBinding {
    /**
     * Root of the bound tree, private and reached through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BorderTextView btvAiDetection;

    /**
     * Counterpart of btvAiDetection; both views must be BorderTextView instances for the
     * assignments in bind to succeed.
     */
    @NonNull
    public final BorderTextView btvAiDetectionRecheck;

    /**
     * The only field without a _recheck partner; the view with this id must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout cslExecute;

    @NonNull
    public final TextView dealName;

    @NonNull
    public final TextView dealNameRecheck;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final ImageView ivUserRecheck;

    /**
     * line and lineRecheck are typed as plain View, so any widget type carrying these ids passes
     * the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineRecheck;

    @NonNull
    public final ImageView problemDetailCommentIcon;

    @NonNull
    public final ImageView problemDetailCommentIconRecheck;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvCommentTimeRecheck;

    @NonNull
    public final TextView tvFlowStatus;

    @NonNull
    public final TextView tvFlowStatusRecheck;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvOperationRecheck;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusRecheck;

    /**
     * Many parameters share the TextView or ImageView type, so swapping two arguments would still
     * compile but store the wrong views in the fields. The call in bind must keep exactly this
     * order.
     */
    private ItemShelfFlowTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull BorderTextView btvAiDetection, @NonNull BorderTextView btvAiDetectionRecheck,
            @NonNull ConstraintLayout cslExecute, @NonNull TextView dealName,
            @NonNull TextView dealNameRecheck, @NonNull ImageView ivUser,
            @NonNull ImageView ivUserRecheck, @NonNull View line, @NonNull View lineRecheck,
            @NonNull ImageView problemDetailCommentIcon,
            @NonNull ImageView problemDetailCommentIconRecheck, @NonNull TextView tvCommentTime,
            @NonNull TextView tvCommentTimeRecheck, @NonNull TextView tvFlowStatus,
            @NonNull TextView tvFlowStatusRecheck, @NonNull TextView tvOperation,
            @NonNull TextView tvOperationRecheck, @NonNull TextView tvStatus,
            @NonNull TextView tvStatusRecheck) {
        this.rootView = rootView;
        this.btvAiDetection = btvAiDetection;
        this.btvAiDetectionRecheck = btvAiDetectionRecheck;
        this.cslExecute = cslExecute;
        this.dealName = dealName;
        this.dealNameRecheck = dealNameRecheck;
        this.ivUser = ivUser;
        this.ivUserRecheck = ivUserRecheck;
        this.line = line;
        this.lineRecheck = lineRecheck;
        this.problemDetailCommentIcon = problemDetailCommentIcon;
        this.problemDetailCommentIconRecheck = problemDetailCommentIconRecheck;
        this.tvCommentTime = tvCommentTime;
        this.tvCommentTimeRecheck = tvCommentTimeRecheck;
        this.tvFlowStatus = tvFlowStatus;
        this.tvFlowStatusRecheck = tvFlowStatusRecheck;
        this.tvOperation = tvOperation;
        this.tvOperationRecheck = tvOperationRecheck;
        this.tvStatus = tvStatus;
        this.tvStatusRecheck = tvStatusRecheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelfFlowTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root has no container layout parameters
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfFlowTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deliberately left off here. With it on, the inflater would return the
        // parent instead of the layout root, and bind would search the wrong tree. The parent
        // still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.item_shelf_flow_two, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails at addView, so callers must pass a
            // parent whenever they request attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfFlowTwoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; since a break does not change it, the error path
        // reads the id that failed.
        int id;
        // Each of the nineteen lookups breaks out of this labelled block on null, bypassing the
        // return. Only a complete run constructs the binding.
        missingId: {
            // Lookups run strictly in this order and stop at the first null. For example, if
            // iv_user_recheck alone were absent, the first six lookups would succeed and the
            // seventh would break with id equal to R.id.iv_user_recheck. That resource alone would
            // then be named in the message.
            id = R.id.btv_ai_detection;
            BorderTextView btvAiDetection = ViewBindings.findChildViewById(rootView, id);
            if (btvAiDetection == null) {
                break missingId;
            }

            id = R.id.btv_ai_detection_recheck;
            BorderTextView btvAiDetectionRecheck = ViewBindings.findChildViewById(rootView, id);
            if (btvAiDetectionRecheck == null) {
                break missingId;
            }

            id = R.id.csl_execute;
            ConstraintLayout cslExecute = ViewBindings.findChildViewById(rootView, id);
            if (cslExecute == null) {
                break missingId;
            }

            id = R.id.deal_name;
            TextView dealName = ViewBindings.findChildViewById(rootView, id);
            if (dealName == null) {
                break missingId;
            }

            id = R.id.deal_name_recheck;
            TextView dealNameRecheck = ViewBindings.findChildViewById(rootView, id);
            if (dealNameRecheck == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.iv_user_recheck;
            ImageView ivUserRecheck = ViewBindings.findChildViewById(rootView, id);
            if (ivUserRecheck == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_recheck;
            View lineRecheck = ViewBindings.findChildViewById(rootView, id);
            if (lineRecheck == null) {
                break missingId;
            }

            id = R.id.problem_detail_comment_icon;
            ImageView problemDetailCommentIcon = ViewBindings.findChildViewById(rootView, id);
            if (problemDetailCommentIcon == null) {
                break missingId;
            }

            id = R.id.problem_detail_comment_icon_recheck;
            ImageView problemDetailCommentIconRecheck = ViewBindings.findChildViewById(rootView, id);
            if (problemDetailCommentIconRecheck == null) {
                break missingId;
            }

            id = R.id.tv_comment_time;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tv_comment_time_recheck;
            TextView tvCommentTimeRecheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTimeRecheck == null) {
                break missingId;
            }

            id = R.id.tv_flow_status;
            TextView tvFlowStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowStatus == null) {
                break missingId;
            }

            id = R.id.tv_flow_status_recheck;
            TextView tvFlowStatusRecheck = ViewBindings.findChildViewById(rootView, id);
            if (tvFlowStatusRecheck == null) {
                break missingId;
            }

            id = R.id.tv_operation;
            TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
            if (tvOperation == null) {
                break missingId;
            }

            id = R.id.tv_operation_recheck;
            TextView tvOperationRecheck = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationRecheck == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_recheck;
            TextView tvStatusRecheck = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusRecheck == null) {
                break missingId;
            }

            // The root is cast only after every child has been found; a root of another type fails
            // here with ClassCastException. The argument order must match the constructor's
            // parameter order exactly.
            return new ItemShelfFlowTwoBinding((ConstraintLayout) rootView, btvAiDetection,
                    btvAiDetectionRecheck, cslExecute, dealName, dealNameRecheck, ivUser,
                    ivUserRecheck, line, lineRecheck, problemDetailCommentIcon,
                    problemDetailCommentIconRecheck, tvCommentTime, tvCommentTimeRecheck,
                    tvFlowStatus, tvFlowStatusRecheck, tvOperation, tvOperationRecheck, tvStatus,
                    tvStatusRecheck);
        }
        // getResourceName gives the package:type/entry form of the failing id, which is appended
        // to the fixed prefix in the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
