/*
 * Binds the activity_duty_detail layout, whose root is a LinearLayout, to twelve child views,
 * including a contact list, role header views, a no-data area and the bottom selection bar. An
 * inflate overload inflates the layout and then calls bind, or the caller passes an existing root
 * straight to bind. bind looks up all twelve IDs in a fixed order and builds the binding only when
 * every view is present. It throws on the first absent one, so a binding never holds a null field.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Contacts activity_duty_detail Layout Resource
 */
public final class ActivityDutyDetailBinding implements ViewBinding {
    /**
     * Root returned by getRoot; produced by bind's LinearLayout cast, which throws
     * ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView activityContactList;

    /**
     * bt_select is a FrameLayout here, not the TextView used under the same ID in the contact-org
     * binding, because each binding types an ID by its own layout.
     */
    @NonNull
    public final FrameLayout btSelect;

    @NonNull
    public final ImageView ivRoleIcon;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final LinearLayout llAllCheck;

    /**
     * Like every field, this is set only after bind found the view, so it is non-null even when
     * the layout keeps it hidden.
     */
    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RelativeLayout relateSelectBottom;

    @NonNull
    public final RelativeLayout rlRoleDes;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView tvRoleUserNum;

    @NonNull
    public final TextView tvSelectName;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Reachable only from bind, which supplies twelve checked, non-null views.
     */
    private ActivityDutyDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView activityContactList, @NonNull FrameLayout btSelect,
            @NonNull ImageView ivRoleIcon, @NonNull ImageView ivSelectAll,
            @NonNull LinearLayout llAllCheck, @NonNull LinearLayout llNoData,
            @NonNull RelativeLayout relateSelectBottom, @NonNull RelativeLayout rlRoleDes,
            @NonNull TextView tvRoleName, @NonNull TextView tvRoleUserNum,
            @NonNull TextView tvSelectName, @NonNull TextView tvSelectNum) {
        this.rootView = rootView;
        this.activityContactList = activityContactList;
        this.btSelect = btSelect;
        this.ivRoleIcon = ivRoleIcon;
        this.ivSelectAll = ivSelectAll;
        this.llAllCheck = llAllCheck;
        this.llNoData = llNoData;
        this.relateSelectBottom = relateSelectBottom;
        this.rlRoleDes = rlRoleDes;
        this.tvRoleName = tvRoleName;
        this.tvRoleUserNum = tvRoleUserNum;
        this.tvSelectName = tvSelectName;
        this.tvSelectNum = tvSelectNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDutyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent; the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDutyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_duty_detail, parent, false);
        // parent must be non-null when attachToParent is true, since it is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDutyDetailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // A failed lookup breaks out of this block, with id left as the first ID that was not
        // found.
        missingId: {
            id = R.id.activity_contact_list;
            // Views are searched among the children of rootView in this order, so with both
            // ll_no_data and tv_select_num missing, only ll_no_data is reported.
            RecyclerView activityContactList = ViewBindings.findChildViewById(rootView, id);
            if (activityContactList == null) {
                break missingId;
            }

            id = R.id.bt_select;
            FrameLayout btSelect = ViewBindings.findChildViewById(rootView, id);
            if (btSelect == null) {
                break missingId;
            }

            id = R.id.iv_role_icon;
            ImageView ivRoleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleIcon == null) {
                break missingId;
            }

            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.ll_all_check;
            LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
            if (llAllCheck == null) {
                break missingId;
            }

            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.relate_select_bottom;
            RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
            if (relateSelectBottom == null) {
                break missingId;
            }

            id = R.id.rl_role_des;
            RelativeLayout rlRoleDes = ViewBindings.findChildViewById(rootView, id);
            if (rlRoleDes == null) {
                break missingId;
            }

            id = R.id.tv_role_name;
            TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleName == null) {
                break missingId;
            }

            id = R.id.tv_role_user_num;
            TextView tvRoleUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleUserNum == null) {
                break missingId;
            }

            id = R.id.tv_select_name;
            TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectName == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views.
            return new ActivityDutyDetailBinding((LinearLayout) rootView, activityContactList,
                    btSelect, ivRoleIcon, ivSelectAll, llAllCheck, llNoData, relateSelectBottom,
                    rlRoleDes, tvRoleName, tvRoleUserNum, tvSelectName, tvSelectNum);
        }
        // Resolves the failing numeric ID to its resource name so the exception tells which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
