/*
 * Binds the item_textview_limit layout, a lone TextView root, so the binding's one public field
 * and getRoot return the same view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

/**
 * item_textview_limit
 */
public final class ItemTextviewLimitBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemTextview;

    private ItemTextviewLimitBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
        this.rootView = rootView;
        this.itemTextview = itemTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextviewLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to add the root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextviewLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so attachToParent alone controls attaching. When it is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.item_textview_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextviewLimitBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the bound TextView, and a different root type throws
        // ClassCastException here after the null check.
        TextView itemTextview = (TextView) rootView;

        return new ItemTextviewLimitBinding((TextView) rootView, itemTextview);
    }
}
