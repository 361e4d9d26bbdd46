/*
 * Wraps one inflated item_user_role layout, whose root is a CardView, and keeps direct references
 * to its five inner views so callers can set them without repeated lookups. Both inflate overloads
 * end in bind. bind resolves every view id before anything is built and throws if any view is
 * absent. The constructor is private and only bind calls it, so every instance holds five
 * non-null, final view references tied to one view tree.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * {@link ViewBinding} for {@link CardView}.
 */
public final class ItemUserRoleBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot typed as CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivCheckStatus;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRoleIcon;

    @NonNull
    public final TextView tvRoleName;

    @NonNull
    public final TextView tvRoleUserNum;

    private ItemUserRoleBinding(@NonNull CardView rootView, @NonNull ImageView ivCheckStatus,
                                @NonNull ImageView ivRight, @NonNull ImageView ivRoleIcon,
                                @NonNull TextView tvRoleName, @NonNull TextView tvRoleUserNum) {
        this.rootView = rootView;
        this.ivCheckStatus = ivCheckStatus;
        this.ivRight = ivRight;
        this.ivRoleIcon = ivRoleIcon;
        this.tvRoleName = tvRoleName;
        this.tvRoleUserNum = tvRoleUserNum;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserRoleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is
        // done below by hand, which requires parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_user_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserRoleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so breaking out of this block leaves
        // id naming the first view not found. For example, if iv_check_status is found but
        // iv_right is not, the exception reports iv_right and the later ids are never checked.
        missingId: {
            id = R.id.iv_check_status;
            ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatus == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_role_icon;
            ImageView ivRoleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleIcon == null) {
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

            // The cast requires the root to be a CardView; any other root type throws
            // ClassCastException here.
            return new ItemUserRoleBinding((CardView) rootView, ivCheckStatus, ivRight, ivRoleIcon,
                    tvRoleName, tvRoleUserNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
