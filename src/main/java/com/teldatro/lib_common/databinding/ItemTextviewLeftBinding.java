/*
 * Binds the item_textview_left layout, whose single TextView is the root, to the itemTextview
 * field. inflate hands the inflated root straight to bind.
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
 * item_textview_left
 */
public final class ItemTextviewLeftBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same view as rootView, and no child search is done.
     */
    @NonNull
    public final TextView itemTextview;

    private ItemTextviewLeftBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
        this.rootView = rootView;
        this.itemTextview = itemTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextviewLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextviewLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, so the parent only supplies layout params.
        // addView attaches when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_textview_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextviewLeftBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, and a root that is not a TextView
        // fails on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView itemTextview = (TextView) rootView;

        return new ItemTextviewLeftBinding((TextView) rootView, itemTextview);
    }
}
