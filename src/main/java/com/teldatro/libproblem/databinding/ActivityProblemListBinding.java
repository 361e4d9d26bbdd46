/*
 * Wraps the activity_problem_list layout, whose root must be a RelativeLayout, in a holder that
 * carries only that root and no child views. Both inflate methods inflate the layout and pass the
 * result to bind.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libproblem.R;

public final class ActivityProblemListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityProblemListBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attaching happens
        // separately below, so a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_problem_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemListBinding bind(@NonNull View rootView) {
        // An explicit null guard, because this class has no child lookup that would fail first on
        // a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityProblemListBinding((RelativeLayout) rootView);
    }
}
