/*
 * Wraps a LinearLayout-rooted layout holding an EditText for input and a title text, and exposes
 * the two as typed final fields. inflate builds the tree and passes it to bind, which looks up
 * both children below the root and throws if either is absent, so a returned binding has no null
 * field.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ViewWorkcircleSubmoduleInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWorkcircleSubInput;

    @NonNull
    public final TextView tvWorkcircleSubTitle;

    private ViewWorkcircleSubmoduleInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etWorkcircleSubInput, @NonNull TextView tvWorkcircleSubTitle) {
        this.rootView = rootView;
        this.etWorkcircleSubInput = etWorkcircleSubInput;
        this.tvWorkcircleSubTitle = tvWorkcircleSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only provides layout params; attaching happens in the
        // addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_workcircle_submodule_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBinding bind(@NonNull View rootView) {
        int id;
        // The input is looked up before the title, and id tracks the current lookup, so a missing
        // input is reported even if the title is also missing.
        missingId: {
            id = R.id.et_workcircle_sub_input;
            EditText etWorkcircleSubInput = ViewBindings.findChildViewById(rootView, id);
            if (etWorkcircleSubInput == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_title;
            TextView tvWorkcircleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise ClassCastException is
            // thrown here.
            return new ViewWorkcircleSubmoduleInputBinding((LinearLayout) rootView,
                    etWorkcircleSubInput, tvWorkcircleSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
