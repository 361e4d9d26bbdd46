/*
 * Binds the fragment_sign_in_out layout, a RelativeLayout root, to typed final fields for its
 * child views. inflate builds the tree from the resource and passes it to bind. bind looks up all
 * eight children by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The private constructor only stores those views, so a
 * binding exists only when every one was found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.OfflineSignView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSignInOutBinding implements ViewBinding {
    /**
     * Root of the tree. Unlike the report binding above, the refresh layout here is a separate
     * child found by ID, not the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvSignStatusList;

    @NonNull
    public final LinearLayout llScanView;

    @NonNull
    public final NestedScrollView nsvSign;

    /**
     * osvSignIn and osvSignOut share one class and are told apart only by the IDs osv_sign_in and
     * osv_sign_out; swapping those IDs in the layout would swap the fields without any error.
     */
    @NonNull
    public final OfflineSignView osvSignIn;

    @NonNull
    public final OfflineSignView osvSignOut;

    @NonNull
    public final RecyclerView rvSignStatusList;

    /**
     * Looked up by R.id.smart_refresh_layout under the root, so it is a distinct object from
     * rootView.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    private FragmentSignInOutBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CardView cvSignStatusList, @NonNull LinearLayout llScanView,
                                     @NonNull NestedScrollView nsvSign, @NonNull OfflineSignView osvSignIn,
                                     @NonNull OfflineSignView osvSignOut, @NonNull RecyclerView rvSignStatusList,
                                     @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
        this.rootView = rootView;
        this.cvSignStatusList = cvSignStatusList;
        this.llScanView = llScanView;
        this.nsvSign = nsvSign;
        this.osvSignIn = osvSignIn;
        this.osvSignOut = osvSignOut;
        this.rvSignStatusList = rvSignStatusList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInOutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false so the call returns the layout root. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so when several views are absent the message names the first
     * one, for example cv_sign_status_list before stateview. Each view's class comes from the
     * declared local type, and a view of another class with the right ID throws ClassCastException
     * instead.
     */
    @NonNull
    public static FragmentSignInOutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_sign_status_list;
            CardView cvSignStatusList = ViewBindings.findChildViewById(rootView, id);
            if (cvSignStatusList == null) {
                break missingId;
            }

            id = R.id.ll_scan_view;
            LinearLayout llScanView = ViewBindings.findChildViewById(rootView, id);
            if (llScanView == null) {
                break missingId;
            }

            id = R.id.nsv_sign;
            NestedScrollView nsvSign = ViewBindings.findChildViewById(rootView, id);
            if (nsvSign == null) {
                break missingId;
            }

            id = R.id.osv_sign_in;
            OfflineSignView osvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (osvSignIn == null) {
                break missingId;
            }

            id = R.id.osv_sign_out;
            OfflineSignView osvSignOut = ViewBindings.findChildViewById(rootView, id);
            if (osvSignOut == null) {
                break missingId;
            }

            id = R.id.rv_sign_status_list;
            RecyclerView rvSignStatusList = ViewBindings.findChildViewById(rootView, id);
            if (rvSignStatusList == null) {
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

            // rootView must be a RelativeLayout for this cast to succeed.
            return new FragmentSignInOutBinding((RelativeLayout) rootView, cvSignStatusList, llScanView,
                    nsvSign, osvSignIn, osvSignOut, rvSignStatusList, smartRefreshLayout, stateview);
        }
        // Resolves the failing ID, left in id by the break, to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
