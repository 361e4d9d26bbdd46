/*
 * Binds the item_dialog_category layout, a CardView root with seven child views: two ImageViews,
 * two LinearLayouts and three TextViews. Both inflate methods inflate the layout and pass the
 * resulting root to bind. bind resolves every child by id in a fixed sequence and builds the
 * holder only when all seven are present; otherwise it reports the first missing id. The holder
 * stores each view in a public final field, and getRoot returns the CardView.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ItemDialogCategoryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * These fields are assigned once in the private constructor, which only bind calls after every
     * lookup has succeeded, so none of them is null.
     */
    @NonNull
    public final ImageView ivAbnormal;

    @NonNull
    public final ImageView ivNormal;

    @NonNull
    public final LinearLayout llAbnormal;

    @NonNull
    public final LinearLayout llNormal;

    @NonNull
    public final TextView tvAbnormal;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNormal;

    private ItemDialogCategoryBinding(@NonNull CardView rootView, @NonNull ImageView ivAbnormal,
            @NonNull ImageView ivNormal, @NonNull LinearLayout llAbnormal,
            @NonNull LinearLayout llNormal, @NonNull TextView tvAbnormal, @NonNull TextView tvName,
            @NonNull TextView tvNormal) {
        this.rootView = rootView;
        this.ivAbnormal = ivAbnormal;
        this.ivNormal = ivNormal;
        this.llAbnormal = llAbnormal;
        this.llNormal = llNormal;
        this.tvAbnormal = tvAbnormal;
        this.tvName = tvName;
        this.tvNormal = tvNormal;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the card detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the returned view is the CardView root, not the
        // parent; adding it to the parent is done explicitly and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogCategoryBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The lookups stop at the first miss, so only one id is ever reported: if iv_normal
            // and tv_name are both absent, id still holds iv_normal when the block is left and the
            // message names iv_normal.
            id = R.id.iv_abnormal;
            // The result of findChildViewById is cast to the declared type on assignment, so a
            // view with the right id but the wrong class throws ClassCastException instead of
            // being reported as missing.
            ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (ivAbnormal == null) {
                break missingId;
            }

            id = R.id.iv_normal;
            ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
            if (ivNormal == null) {
                break missingId;
            }

            id = R.id.ll_abnormal;
            LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (llAbnormal == null) {
                break missingId;
            }

            id = R.id.ll_normal;
            LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
            if (llNormal == null) {
                break missingId;
            }

            id = R.id.tv_abnormal;
            TextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            // The root cast requires the bound tree to start with a CardView; any other root type
            // throws ClassCastException here even after all seven children were found.
            return new ItemDialogCategoryBinding((CardView) rootView, ivAbnormal, ivNormal,
                    llAbnormal, llNormal, tvAbnormal, tvName, tvNormal);
        }
        // getResourceName turns the last id tried, which is the missing one, into its full
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
