/*
 * Binds the views of the activity_to_be_build_open layout to typed fields, so callers can reach
 * them without looking them up by hand. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up six child views by ID in a fixed order and creates an instance
 * only when it finds all of them. The private constructor sets every field once, so an instance
 * only ever holds views from the single tree it was bound from.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityToBeBuildOpenBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to LinearLayoutCompat, so a layout with
     * any other root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvOpen;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * StateView found under stateview, one of the six IDs bind requires.
     */
    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvShopName;

    /**
     * Private, so instances come only through bind, which has already checked that none of the six
     * views is null.
     */
    private ActivityToBeBuildOpenBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
            @NonNull RecyclerView rvOpen, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull StateView stateview, @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlHeader = rlHeader;
        this.rvOpen = rvOpen;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToBeBuildOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToBeBuildOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root, and
        // attaching is left to addView below; a true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_to_be_build_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToBeBuildOpenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break out of this block leaves id
        // naming the first view that was not found, and the later views are never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rv_open;
            RecyclerView rvOpen = ViewBindings.findChildViewById(rootView, id);
            if (rvOpen == null) {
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

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new ActivityToBeBuildOpenBinding((LinearLayoutCompat) rootView, ivBack,
                    rlHeader, rvOpen, smartRefreshLayout, stateview, tvShopName);
        }
        // Example: if rv_open is absent, the first two lookups succeed, id still holds
        // R.id.rv_open at the break, and the message ends with its full resource name, of the form
        // package:id/rv_open.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
