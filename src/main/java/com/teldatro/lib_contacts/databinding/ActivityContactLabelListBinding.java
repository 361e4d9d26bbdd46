/*
 * Binds the activity_contact_label_list layout, whose root is a LinearLayout, to its list, state
 * view and MultiSwipeRefreshLayout. The inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind resolves the three children by ID and either builds
 * the binding or throws for the first view it cannot find.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.MultiSwipeRefreshLayout;
import com.teldatro.widget.StateView;

/**
 * Contacts activity_contact_label_list Layout Resource
 */
public final class ActivityContactLabelListBinding implements ViewBinding {
    /**
     * Layout root that getRoot returns; it comes from bind's cast of the given view to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contactLabelList;

    @NonNull
    public final StateView contactLabelListStateview;

    @NonNull
    public final MultiSwipeRefreshLayout swipeRefreshLayout;

    private ActivityContactLabelListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView contactLabelList, @NonNull StateView contactLabelListStateview,
            @NonNull MultiSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.contactLabelList = contactLabelList;
        this.contactLabelListStateview = contactLabelListStateview;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactLabelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactLabelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately kept out of the inflate call, so the result is the layout
        // root and not the parent.
        View root = inflater.inflate(R.layout.activity_contact_label_list, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactLabelListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below on the first missing view.
        int id;
        // On the first null lookup, the break leaves id set to the ID that was missing.
        missingId: {
            id = R.id.contact_label_list;
            RecyclerView contactLabelList = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelList == null) {
                break missingId;
            }

            id = R.id.contact_label_list_stateview;
            StateView contactLabelListStateview = ViewBindings.findChildViewById(rootView, id);
            if (contactLabelListStateview == null) {
                break missingId;
            }

            // The last of three lookups; if contact_label_list and swipe_refresh_layout are both
            // absent, only contact_label_list is reported.
            id = R.id.swipe_refresh_layout;
            MultiSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // All three views are known to be non-null here.
            return new ActivityContactLabelListBinding((LinearLayout) rootView, contactLabelList,
                    contactLabelListStateview, swipeRefreshLayout);
        }
        // The resource name of the missing ID becomes the text of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
