/*
 * Binds the item_view_parent_play layout, whose root is itself the container field: bind performs
 * no id lookup and only casts the given view, so both fields always refer to the same
 * LinearLayout.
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

public final class ItemViewParentPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    private ItemViewParentPlayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewParentPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewParentPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent is used only for LayoutParams here and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_parent_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewParentPlayBinding bind(@NonNull View rootView) {
        // Needed because no lookup runs here: casting null succeeds, so without this check a null
        // root would yield a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException; since container is the root
        // itself, views added to container go directly under getRoot.
        LinearLayout container = (LinearLayout) rootView;

        return new ItemViewParentPlayBinding((LinearLayout) rootView, container);
    }
}
