/*
 * Wraps a layout whose root is a LinearLayout holding a result text, a title text and a line view,
 * so callers can reach those three children through typed final fields. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each required child below the root and only
 * then builds the instance, so a binding never holds a null field. getRoot returns the same root
 * that was inflated or passed to bind.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewWorkcircleSubmoduleCalculateResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWorkcircleSubResult;

    @NonNull
    public final TextView tvWorkcircleSubTitle;

    @NonNull
    public final View viewWorkcircleSubLine;

    private ViewWorkcircleSubmoduleCalculateResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvWorkcircleSubResult, @NonNull TextView tvWorkcircleSubTitle,
            @NonNull View viewWorkcircleSubLine) {
        this.rootView = rootView;
        this.tvWorkcircleSubResult = tvWorkcircleSubResult;
        this.tvWorkcircleSubTitle = tvWorkcircleSubTitle;
        this.viewWorkcircleSubLine = viewWorkcircleSubLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorkcircleSubmoduleCalculateResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root; use the
        // three-argument overload when the view is meant to sit inside a known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleCalculateResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent shape the root's layout
        // params, and leaves attaching to the next step. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_workcircle_submodule_calculate_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleCalculateResultBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so after a break it names the first missing child in
        // lookup order. For example, if the result view is found but the title is not, the message
        // names tv_workcircle_sub_title and the line view is never searched for.
        missingId: {
            id = R.id.tv_workcircle_sub_result;
            TextView tvWorkcircleSubResult = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubResult == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_title;
            TextView tvWorkcircleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubTitle == null) {
                break missingId;
            }

            id = R.id.view_workcircle_sub_line;
            View viewWorkcircleSubLine = ViewBindings.findChildViewById(rootView, id);
            if (viewWorkcircleSubLine == null) {
                break missingId;
            }

            // The cast requires the inflated or supplied root to be a LinearLayout; any other root
            // type fails here with ClassCastException, not with the missing-view error.
            return new ViewWorkcircleSubmoduleCalculateResultBinding((LinearLayout) rootView,
                    tvWorkcircleSubResult, tvWorkcircleSubTitle, viewWorkcircleSubLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
