/*
 * Binds the layout activity_work_circle_list, which has a LinearLayout root and a single required
 * PullToRefreshListView child. The inflate methods inflate the layout and pass its root to bind,
 * which either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.libworkgroup.R;

public final class ActivityWorkCircleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView handoverP2rListview;

    private ActivityWorkCircleListBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView handoverP2rListview) {
        this.rootView = rootView;
        this.handoverP2rListview = handoverP2rListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkCircleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkCircleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView does so when asked, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_work_circle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkCircleListBinding bind(@NonNull View rootView) {
        // With only one lookup, no labelled block is needed, and the failure is raised inline.
        int id = R.id.handover_p2r_listview;
        PullToRefreshListView handoverP2rListview = ViewBindings.findChildViewById(rootView, id);
        if (handoverP2rListview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityWorkCircleListBinding((LinearLayout) rootView, handoverP2rListview);
    }
}
