/*
 * Binds the two required views of the activity_task_detatil_checker_more layout, a RecyclerView
 * and a StateView, to final fields, building an instance only after bind has found both and
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;

public final class ActivityTaskDetatilCheckerMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final StateView stateView;

    private ActivityTaskDetatilCheckerMoreBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskDetatilCheckerMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskDetatilCheckerMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than parent;
        // parent may be null unless attachToParent is true, in which case addView throws on null.
        View root = inflater.inflate(R.layout.activity_task_detatil_checker_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskDetatilCheckerMoreBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // recyclerview is checked first, so if both views were missing the message would name
            // recyclerview and state_view would never be looked up.
            id = R.id.state_view;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityTaskDetatilCheckerMoreBinding((LinearLayout) rootView, recyclerview,
                    stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
