/*
 * Binds the activity_crm_contract_list layout: a RelativeLayout root holding a
 * DragFloatActionButton under crm_btn_add and a FrameLayout under fl_root. The inflate overloads
 * pass their root to bind, which resolves both ids and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.DragFloatActionButton;

public final class ActivityCrmContractListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DragFloatActionButton crmBtnAdd;

    @NonNull
    public final FrameLayout flRoot;

    private ActivityCrmContractListBinding(@NonNull RelativeLayout rootView,
            @NonNull DragFloatActionButton crmBtnAdd, @NonNull FrameLayout flRoot) {
        this.rootView = rootView;
        this.crmBtnAdd = crmBtnAdd;
        this.flRoot = flRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrmContractListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrmContractListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent afterwards, so bind always receives
        // the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_crm_contract_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrmContractListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is not found.
        int id;
        // crm_btn_add is checked first, so when both views are absent the message names
        // crm_btn_add and fl_root is never searched.
        missingId: {
            id = R.id.crm_btn_add;
            DragFloatActionButton crmBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (crmBtnAdd == null) {
                break missingId;
            }

            id = R.id.fl_root;
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a RelativeLayout, even
            // when both children were found.
            return new ActivityCrmContractListBinding((RelativeLayout) rootView, crmBtnAdd, flRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
