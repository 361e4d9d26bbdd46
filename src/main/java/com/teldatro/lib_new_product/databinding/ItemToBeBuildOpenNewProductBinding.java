/*
 * Gives typed access to the views of the item_to_be_build_open_new_product layout: two
 * SimpleProgressBar widgets, six labels and a divider. Callers either inflate the layout, which
 * also runs bind, or call bind on an existing tree. bind looks up nine children in a fixed order,
 * throws on the first missing ID, and otherwise builds an instance whose fields are all non-null.
 * getRoot returns the top RelativeLayout.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemToBeBuildOpenNewProductBinding implements ViewBinding {
    /**
     * Row root, exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
  
    @NonNull
    public final SimpleProgressBar barDateProgress;
    @NonNull
    public final SimpleProgressBar barTaskProgress;
    @NonNull
    public final TextView tvDateProgress;
    @NonNull
    public final TextView tvDateUse;
    @NonNull
    public final TextView tvOpenDate;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvTaskFinish;
    @NonNull
    public final TextView tvTaskProgress;
    /**
     * Typed as a plain View, so any view class found under view_divider_line is accepted.
     */
    @NonNull
    public final View viewDividerLine;
    
    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ItemToBeBuildOpenNewProductBinding(@NonNull RelativeLayout rootView,
                @NonNull SimpleProgressBar barDateProgress, @NonNull SimpleProgressBar barTaskProgress, @NonNull TextView tvDateProgress, @NonNull TextView tvDateUse, @NonNull TextView tvOpenDate, @NonNull TextView tvShopName, @NonNull TextView tvTaskFinish, @NonNull TextView tvTaskProgress, @NonNull View viewDividerLine) {
        this.rootView = rootView;
    
        this.barDateProgress = barDateProgress;
        this.barTaskProgress = barTaskProgress;
        this.tvDateProgress = tvDateProgress;
        this.tvDateUse = tvDateUse;
        this.tvOpenDate = tvOpenDate;
        this.tvShopName = tvShopName;
        this.tvTaskFinish = tvTaskFinish;
        this.tvTaskProgress = tvTaskProgress;
        this.viewDividerLine = viewDividerLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToBeBuildOpenNewProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the view detached and ignores its root layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToBeBuildOpenNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's return value on the row root; with true and a parent it would
        // return the parent, which bind would then search.
        View root = inflater.inflate(R.layout.item_to_be_build_open_new_product, parent, false);
        // parent must not be null here, because addView is invoked on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToBeBuildOpenNewProductBinding bind(@NonNull View rootView) {
                // Holds the last ID tried, which the throw uses when a lookup fails.
                int id;
                // Breaking out of this block means a required view was absent; completing it
                // returns the binding.
                missingId:
        {
            id = R.id.bar_date_progress;
            // The result is cast to SimpleProgressBar, so a different view class under this ID
            // throws ClassCastException instead of breaking.
            SimpleProgressBar barDateProgress = ViewBindings.findChildViewById(rootView, id);
            if (barDateProgress == null) {
                                break missingId;
                            }

            id = R.id.bar_task_progress;
            SimpleProgressBar barTaskProgress = ViewBindings.findChildViewById(rootView, id);
            if (barTaskProgress == null) {
                                break missingId;
                            }

            id = R.id.tv_date_progress;
            TextView tvDateProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDateProgress == null) {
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

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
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

            id = R.id.view_divider_line;
            View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
            // Because the declared type is View, this check fails only when the ID is absent,
            // never on the view's class.
            if (viewDividerLine == null) {
                                break missingId;
                            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ItemToBeBuildOpenNewProductBinding((RelativeLayout) rootView, barDateProgress, barTaskProgress, tvDateProgress, tvDateUse, tvOpenDate, tvShopName, tvTaskFinish, tvTaskProgress, viewDividerLine);
        }
                // getResourceName returns package:type/entry, for example ending in
                // :id/bar_task_progress when that bar is missing.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
