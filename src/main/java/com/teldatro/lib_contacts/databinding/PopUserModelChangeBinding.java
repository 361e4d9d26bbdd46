/*
 * Binds the pop_user_model_change layout, rooted at a LinearLayout, exposing two image views and
 * two nested LinearLayouts as final fields. Callers either call inflate, which creates the tree
 * and hands it to bind, or call bind directly on a tree they already hold. bind looks up all four
 * ids in a fixed order and stops at the first absent one. An instance is therefore only built when
 * every view is present.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * {@link ViewBinding} for {@link LinearLayout}.
 */
public final class PopUserModelChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivContactAll;

    @NonNull
    public final ImageView ivContactShop;

    /**
     * These containers are typed LinearLayout, so the views under these ids must really be
     * LinearLayouts, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout llContactAll;

    @NonNull
    public final LinearLayout llContactShop;

    private PopUserModelChangeBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivContactAll, @NonNull ImageView ivContactShop,
                                      @NonNull LinearLayout llContactAll,
                                      @NonNull LinearLayout llContactShop) {
        this.rootView = rootView;
        this.ivContactAll = ivContactAll;
        this.ivContactShop = ivContactShop;
        this.llContactAll = llContactAll;
        this.llContactShop = llContactShop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUserModelChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUserModelChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent only providing layout params. addView then
        // attaches it when asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.pop_user_model_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUserModelChangeBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip the constructor with break, leaving id at the
        // missing view. For example, a layout lacking ll_contact_shop makes the exception carry
        // that view's full resource name, obtained through getResourceName.
        missingId: {
            id = R.id.iv_contact_all;
            ImageView ivContactAll = ViewBindings.findChildViewById(rootView, id);
            if (ivContactAll == null) {
                break missingId;
            }

            id = R.id.iv_contact_shop;
            ImageView ivContactShop = ViewBindings.findChildViewById(rootView, id);
            if (ivContactShop == null) {
                break missingId;
            }

            id = R.id.ll_contact_all;
            LinearLayout llContactAll = ViewBindings.findChildViewById(rootView, id);
            if (llContactAll == null) {
                break missingId;
            }

            id = R.id.ll_contact_shop;
            LinearLayout llContactShop = ViewBindings.findChildViewById(rootView, id);
            if (llContactShop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PopUserModelChangeBinding((LinearLayout) rootView, ivContactAll, ivContactShop,
                    llContactAll, llContactShop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
