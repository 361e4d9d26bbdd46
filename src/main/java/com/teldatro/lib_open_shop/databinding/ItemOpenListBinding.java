/*
 * Holds typed references to the fifteen child views of the item_open_list layout and to its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and passes them all to
 * the private constructor. bind can also be called on a view that was inflated elsewhere. Every
 * reference is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

/**
 * Layout binding cho item_open_list.xml.
 */
public final class ItemOpenListBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind only checks that both SimpleProgressBar views exist under these ids; nothing here sets
     * their progress.
     */
    @NonNull
    public final SimpleProgressBar barDateProgress;
    @NonNull
    public final SimpleProgressBar barTaskProgress;
    @NonNull
    public final LinearLayoutCompat llDateTotal;
    @NonNull
    public final LinearLayoutCompat llDateUse;
    @NonNull
    public final TextView tvDateOverdueTip;
    @NonNull
    public final TextView tvDateProgress;
    @NonNull
    public final TextView tvDateTotal;
    @NonNull
    public final TextView tvDateUse;
    @NonNull
    public final TextView tvOpenDate;
    @NonNull
    public final TextView tvPrepareDate;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopStatus;
    @NonNull
    public final TextView tvTaskFinish;
    @NonNull
    public final TextView tvTaskProgress;
    @NonNull
    public final TextView tvTaskTotal;

    /**
     * Private, so bind is the only way to build a binding, and bind checks every argument for null
     * before this runs.
     */
    private ItemOpenListBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleProgressBar barDateProgress, @NonNull SimpleProgressBar barTaskProgress, @NonNull LinearLayoutCompat llDateTotal, @NonNull LinearLayoutCompat llDateUse, @NonNull TextView tvDateOverdueTip, @NonNull TextView tvDateProgress, @NonNull TextView tvDateTotal, @NonNull TextView tvDateUse, @NonNull TextView tvOpenDate, @NonNull TextView tvPrepareDate, @NonNull TextView tvShopName, @NonNull TextView tvShopStatus, @NonNull TextView tvTaskFinish, @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskTotal) {
        this.rootView = rootView;
        this.barDateProgress = barDateProgress;
        this.barTaskProgress = barTaskProgress;
        this.llDateTotal = llDateTotal;
        this.llDateUse = llDateUse;
        this.tvDateOverdueTip = tvDateOverdueTip;
        this.tvDateProgress = tvDateProgress;
        this.tvDateTotal = tvDateTotal;
        this.tvDateUse = tvDateUse;
        this.tvOpenDate = tvOpenDate;
        this.tvPrepareDate = tvPrepareDate;
        this.tvShopName = tvShopName;
        this.tvShopStatus = tvShopStatus;
        this.tvTaskFinish = tvTaskFinish;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskTotal = tvTaskTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpenListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until some caller adds it to a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpenListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. A given parent only supplies layout params, and the
        // root, not the parent that an attaching inflate would return, is what reaches bind.
        View root = layoutInflater.inflate(R.layout.item_open_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated root, either one from inflate or one the caller
     * supplies, and fails instead of returning a partial binding.
     */
    @NonNull
    public static ItemOpenListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Each lookup first stores its id in id, so after a break id names exactly the view that
        // was missing; only the first missing view in this order is reported.
        missingId:
        {
            id = R.id.bar_date_progress;
            // findChildViewById searches the root's descendants but not the root itself and
            // returns null when the id is absent; a view with this id but of another class fails
            // with a ClassCastException at this assignment instead.
            SimpleProgressBar barDateProgress = ViewBindings.findChildViewById(rootView, id);
            if (barDateProgress == null) {
                break missingId;
            }

            id = R.id.bar_task_progress;
            SimpleProgressBar barTaskProgress = ViewBindings.findChildViewById(rootView, id);
            if (barTaskProgress == null) {
                break missingId;
            }

            id = R.id.ll_date_total;
            LinearLayoutCompat llDateTotal = ViewBindings.findChildViewById(rootView, id);
            if (llDateTotal == null) {
                break missingId;
            }

            id = R.id.ll_date_use;
            LinearLayoutCompat llDateUse = ViewBindings.findChildViewById(rootView, id);
            if (llDateUse == null) {
                break missingId;
            }

            id = R.id.tv_date_overdue_tip;
            TextView tvDateOverdueTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOverdueTip == null) {
                break missingId;
            }

            id = R.id.tv_date_progress;
            TextView tvDateProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDateProgress == null) {
                break missingId;
            }

            id = R.id.tv_date_total;
            TextView tvDateTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTotal == null) {
                break missingId;
            }

            id = R.id.tv_date_use;
            TextView tvDateUse = ViewBindings.findChildViewById(rootView, id);
            if (tvDateUse == null) {
                break missingId;
            }

            id = R.id.tv_open_date;
            TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenDate == null) {
                break missingId;
            }

            id = R.id.tv_prepare_date;
            TextView tvPrepareDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrepareDate == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shop_status;
            TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvShopStatus == null) {
                break missingId;
            }

            id = R.id.tv_task_finish;
            TextView tvTaskFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskFinish == null) {
                break missingId;
            }

            id = R.id.tv_task_progress;
            TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskProgress == null) {
                break missingId;
            }

            id = R.id.tv_task_total;
            TextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTotal == null) {
                break missingId;
            }

            // The root is cast only here, after all fifteen lookups, so a layout whose root is not
            // a ConstraintLayout throws ClassCastException only once every child has been found.
            return new ItemOpenListBinding((ConstraintLayout) rootView, barDateProgress,
                    barTaskProgress, llDateTotal, llDateUse, tvDateOverdueTip, tvDateProgress,
                    tvDateTotal, tvDateUse, tvOpenDate, tvPrepareDate, tvShopName, tvShopStatus,
                    tvTaskFinish, tvTaskProgress, tvTaskTotal);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/name form, e.g. a missing tv_shop_name gives a message ending in
        // ":id/tv_shop_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull return of bind true; there is no null result for
        // callers to check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
