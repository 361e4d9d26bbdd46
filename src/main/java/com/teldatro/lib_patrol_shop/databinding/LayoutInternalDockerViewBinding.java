/*
 * Wraps the layout_internal_docker_view layout, whose root is a CoordinatorLayout, and keeps a
 * typed reference to its content_panel RelativeLayout. Both inflate overloads end in bind, and a
 * caller can also call bind directly on a view it already has. bind finds the child by id and
 * throws a NullPointerException naming the id when it is absent, so a constructed instance always
 * holds non-null views.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutInternalDockerViewBinding implements ViewBinding {

    /**
     * bind casts the given view to CoordinatorLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout contentPanel;

    private LayoutInternalDockerViewBinding(@NonNull CoordinatorLayout rootView,
                                            @NonNull RelativeLayout contentPanel) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static LayoutInternalDockerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInternalDockerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent but still return the inflated root rather than parent, which is the view bind
        // needs; attaching is then done by hand.
        View view = inflater.inflate(R.layout.layout_internal_docker_view, parent, false);
        // When this is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutInternalDockerViewBinding bind(@NonNull View rootView) {
        int id = R.id.content_panel;
        RelativeLayout contentPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentPanel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new LayoutInternalDockerViewBinding((CoordinatorLayout) rootView, contentPanel);
    }
}
