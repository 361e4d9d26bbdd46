/*
 * Binds the dialog_ai_period_time_select layout to its LinearLayout root, a LineChartView from
 * this module's widget package, and two TextViews. inflate builds the tree and passes the root to
 * bind. bind resolves the three children by id in order and returns a holder, or throws naming the
 * first missing one. The fields are final, so a holder always refers to the views found at bind
 * time.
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
import com.teldatro.lib_queue_remind.widget.LineChartView;

public final class DialogAiPeriodTimeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under this id must be a LineChartView or a subclass, because bind casts to this
     * type on assignment.
     */
    @NonNull
    public final LineChartView chartviewAiPeriodTime;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * This constructor is private and used only by bind. tvCancel and tvConfirm share a type, so
     * their order in bind's call must match this list.
     */
    private DialogAiPeriodTimeSelectBinding(@NonNull LinearLayout rootView,
            @NonNull LineChartView chartviewAiPeriodTime, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.chartviewAiPeriodTime = chartviewAiPeriodTime;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiPeriodTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, leaving the caller to place the detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPeriodTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so root is the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.dialog_ai_period_time_select, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPeriodTimeSelectBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        missingId: {
            id = R.id.chartview_ai_period_time;
            // findChildViewById is generic, so the cast to LineChartView happens at this
            // assignment and throws ClassCastException on a type mismatch.
            LineChartView chartviewAiPeriodTime = ViewBindings.findChildViewById(rootView, id);
            if (chartviewAiPeriodTime == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // This is the last lookup. If only tv_confirm is missing, id still holds it at the
            // break, and the message names tv_confirm.
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogAiPeriodTimeSelectBinding((LinearLayout) rootView,
                    chartviewAiPeriodTime, tvCancel, tvConfirm);
        }
        // Reached only by a break, and turns the failed id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
