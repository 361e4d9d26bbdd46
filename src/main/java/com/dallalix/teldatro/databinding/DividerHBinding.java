/*
 * Wraps the divider_h layout, a FrameLayout with no required child ids, so bind only checks the
 * root for null and casts it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

/**
 * Holds just the root; there are no child view fields to look up.
 */
public final class DividerHBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DividerHBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches manually, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.divider_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerHBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else here rejects null, and casting null succeeds in
        // Java. This check supplies the explicit error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new DividerHBinding((FrameLayout) rootView);
    }
}
