/*
 * Wraps the divider_h_pressed layout, a FrameLayout root with no child ids, so bind reduces to a
 * null check and a cast.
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
 * Same shape as DividerHBinding, but tied to the divider_h_pressed layout resource.
 */
public final class DividerHPressedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DividerHPressedBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerHPressedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerHPressedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A detached inflate followed by a manual addView keeps the argument to bind equal to the
        // inflated root.
        View root = inflater.inflate(R.layout.divider_h_pressed, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerHPressedBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored and
        // getRoot would return null despite its NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new DividerHPressedBinding((FrameLayout) rootView);
    }
}
