/*
 * Binds the layout activity_workcircle_data_summarize_config, whose root is a LinearLayout, to
 * typed fields for three child views and the root itself. An instance comes from either inflate
 * overload or from bind on an existing tree. bind looks up each child by id and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null view.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ActivityWorkcircleDataSummarizeConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llShopConfig;

    @NonNull
    public final LinearLayout llUserConfig;

    /**
     * Holds the root LinearLayout rather than a child found by id, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout workcircleReportDrawer;

    private ActivityWorkcircleDataSummarizeConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llShopConfig, @NonNull LinearLayout llUserConfig,
            @NonNull LinearLayout workcircleReportDrawer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llShopConfig = llShopConfig;
        this.llUserConfig = llUserConfig;
        this.workcircleReportDrawer = workcircleReportDrawer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkcircleDataSummarizeConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkcircleDataSummarizeConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, is returned. A true
        // attachToParent then adds the root to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_workcircle_data_summarize_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkcircleDataSummarizeConfigBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and is reported below.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_shop_config;
            LinearLayout llShopConfig = ViewBindings.findChildViewById(rootView, id);
            if (llShopConfig == null) {
                break missingId;
            }

            id = R.id.ll_user_config;
            LinearLayout llUserConfig = ViewBindings.findChildViewById(rootView, id);
            if (llUserConfig == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            LinearLayout workcircleReportDrawer = (LinearLayout) rootView;

            return new ActivityWorkcircleDataSummarizeConfigBinding((LinearLayout) rootView, ivBack, llShopConfig,
                    llUserConfig, workcircleReportDrawer);
        }
        // id still holds the lookup that failed. For example, if only ll_user_config is absent,
        // the message names R.id.ll_user_config after ivBack and llShopConfig were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
