/*
 * Wraps the vertical_indicator_view layout, whose binding keeps only its LinearLayout root and
 * names no child views. inflate creates the root, optionally attaches it to parent, and passes it
 * to bind, which checks it and casts it.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblaria.lib_video.R;

public final class VerticalIndicatorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private VerticalIndicatorViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the LinearLayout root, not the parent, comes back;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.vertical_indicator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalIndicatorViewBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a LinearLayout.
        return new VerticalIndicatorViewBinding((LinearLayout) rootView);
    }
}
