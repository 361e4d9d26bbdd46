/*
 * Wraps a LinearLayout-rooted layout holding an arrow image, a selection text and a title text,
 * and exposes them as typed final fields. inflate creates the tree and hands it to bind. bind
 * finds each child below the root and only builds an instance when all three are present, so
 * callers never see a null field. getRoot returns the root that bind received.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewWorkcircleSubmoduleSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvWorkcircleSubSelect;

    @NonNull
    public final TextView tvWorkcircleSubTitle;

    private ViewWorkcircleSubmoduleSelectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow, @NonNull TextView tvWorkcircleSubSelect,
            @NonNull TextView tvWorkcircleSubTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvWorkcircleSubSelect = tvWorkcircleSubSelect;
        this.tvWorkcircleSubTitle = tvWorkcircleSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorkcircleSubmoduleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without attaching; attachment
        // comes from addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_workcircle_submodule_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, in the order arrow, select, title. If the arrow exists but
        // the select text does not, the break leaves id at tv_workcircle_sub_select, and the
        // exception names that child.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_select;
            TextView tvWorkcircleSubSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubSelect == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_title;
            TextView tvWorkcircleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubTitle == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root type throws ClassCastException at
            // this point.
            return new ViewWorkcircleSubmoduleSelectBinding((LinearLayout) rootView, ivArrow,
                    tvWorkcircleSubSelect, tvWorkcircleSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
