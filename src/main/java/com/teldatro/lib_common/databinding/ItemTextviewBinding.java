/*
 * Binds the item_textview layout, whose root is itself the only bound TextView, so bind needs no
 * child lookups.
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
 * item_textview
 */
public final class ItemTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, since the layout is a single TextView.
     */
    @NonNull
    public final TextView itemTextview;

    private ItemTextviewBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
        this.rootView = rootView;
        this.itemTextview = itemTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextviewBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException whose message is rootView instead of
        // failing later. A root that is not a TextView throws ClassCastException on the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView itemTextview = (TextView) rootView;

        return new ItemTextviewBinding((TextView) rootView, itemTextview);
    }
}
