/*
 * Binds the empty_problem_data_manage layout, whose only required child is a BorderTextView.
 * inflate builds the tree and passes the root to bind. bind returns an instance holding the
 * LinearLayout root and that child, or throws naming the id it could not find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class EmptyProblemDataManageBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of another type throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView stateviewTvCreate;

    private EmptyProblemDataManageBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView stateviewTvCreate) {
        this.rootView = rootView;
        this.stateviewTvCreate = stateviewTvCreate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyProblemDataManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyProblemDataManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand, so bind gets the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_problem_data_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyProblemDataManageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // With a single lookup, a break can only leave id on R.id.stateview_tv_create, so that
            // is the only id the exception can report.
            id = R.id.stateview_tv_create;
            BorderTextView stateviewTvCreate = ViewBindings.findChildViewById(rootView, id);
            if (stateviewTvCreate == null) {
                break missingId;
            }

            return new EmptyProblemDataManageBinding((LinearLayout) rootView, stateviewTvCreate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
