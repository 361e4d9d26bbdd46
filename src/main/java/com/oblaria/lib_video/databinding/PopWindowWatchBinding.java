/*
 * Wraps the pop_window_watch layout, whose root is itself a BorderTextView, so the binding holds
 * only that root and has no child fields. inflate creates the view, attaches it if asked, and
 * hands it to bind, which checks it for null and casts it.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class PopWindowWatchBinding implements ViewBinding {
    @NonNull
    private final BorderTextView rootView;

    private PopWindowWatchBinding(@NonNull BorderTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public BorderTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowWatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the BorderTextView itself is returned; it is
        // added to parent below only if attachToParent is true.
        View root = inflater.inflate(R.layout.pop_window_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowWatchBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a BorderTextView, so bind fits
        // only this layout's root.
        return new PopWindowWatchBinding((BorderTextView) rootView);
    }
}
