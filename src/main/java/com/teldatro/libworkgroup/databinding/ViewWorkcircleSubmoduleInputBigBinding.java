/*
 * Wraps a layout whose root is a LinearLayout holding an EditText for input, a count text and a
 * title text, and exposes them as typed final fields. inflate builds the tree and hands it to
 * bind. bind checks each child in turn and throws before construction if one is absent, so every
 * field of a returned binding is non-null. getRoot gives back the root that bind received.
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

public final class ViewWorkcircleSubmoduleInputBigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWorkcircleSubInput;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvWorkcircleSubTitle;

    private ViewWorkcircleSubmoduleInputBigBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etWorkcircleSubInput, @NonNull TextView tvCount,
            @NonNull TextView tvWorkcircleSubTitle) {
        this.rootView = rootView;
        this.etWorkcircleSubInput = etWorkcircleSubInput;
        this.tvCount = tvCount;
        this.tvWorkcircleSubTitle = tvWorkcircleSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params here; the explicit
        // addView below does the attaching, and it needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_workcircle_submodule_input_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWorkcircleSubmoduleInputBigBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order input, count, title, and id is overwritten before each one. If
        // the input and count are found but the title is missing, the break leaves id at
        // tv_workcircle_sub_title, and that is the name put in the exception message.
        missingId: {
            id = R.id.et_workcircle_sub_input;
            EditText etWorkcircleSubInput = ViewBindings.findChildViewById(rootView, id);
            if (etWorkcircleSubInput == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_workcircle_sub_title;
            TextView tvWorkcircleSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkcircleSubTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even when all
            // three children were found.
            return new ViewWorkcircleSubmoduleInputBigBinding((LinearLayout) rootView,
                    etWorkcircleSubInput, tvCount, tvWorkcircleSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
