/*
 * Wraps the device-list layout so that callers reach its eight child views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind resolves each required child by id and builds the instance through the
 * private constructor. A caller that already has the inflated view can call bind directly, and
 * getRoot returns the outer LinearLayout for placing in a window or parent.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.teldatro.xinfa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityXiaoyinDeviceListBinding implements ViewBinding {
    /**
     * Outer view of the layout; bind casts the given root to LinearLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFilter;

    /**
     * Typed as RelativeLayout, so the view carrying ll_layout in this layout must be one; a view
     * of another type there makes bind throw a ClassCastException.
     */
    @NonNull
    public final RelativeLayout llLayout;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvPendingTitleName;

    @NonNull
    public final XEditText xdtSearchMac;

    /**
     * Private so that instances only come from bind, which has already found every view; that is
     * why each field can be marked non-null.
     */
    private ActivityXiaoyinDeviceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                             @NonNull ImageView ivFilter, @NonNull RelativeLayout llLayout, @NonNull RecyclerView recycleview,
                                             @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
                                             @NonNull TextView tvPendingTitleName, @NonNull XEditText xdtSearchMac) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.llLayout = llLayout;
        this.recycleview = recycleview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvPendingTitleName = tvPendingTitleName;
        this.xdtSearchMac = xdtSearchMac;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXiaoyinDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiaoyinDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent while still returning the layout's own root; passing true would return
        // the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_xiaoyin_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiaoyinDeviceListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order from iv_back to xdt_search_mac; findChildViewById
            // searches the root's descendants and yields null when none has the id.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_pending_title_name;
            TextView tvPendingTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingTitleName == null) {
                break missingId;
            }

            id = R.id.xdt_search_mac;
            XEditText xdtSearchMac = ViewBindings.findChildViewById(rootView, id);
            if (xdtSearchMac == null) {
                break missingId;
            }

            return new ActivityXiaoyinDeviceListBinding((LinearLayout) rootView, ivBack, ivFilter, llLayout,
                    recycleview, smartRefreshLayout, stateview, tvPendingTitleName, xdtSearchMac);
        }
        // For example, if iv_back and iv_filter resolve but ll_layout does not, id still holds
        // R.id.ll_layout, getResourceName turns it into a name ending in id/ll_layout, and no
        // later view is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
