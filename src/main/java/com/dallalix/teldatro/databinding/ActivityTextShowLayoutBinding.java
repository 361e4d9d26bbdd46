/*
 * Connects the activity_text_show_layout layout to code: inflate builds the view tree and passes
 * its root to bind, which finds the StateView and the TextView by id and keeps them, with the
 * LinearLayout root, in final fields. A lookup that fails stops bind with an exception naming the
 * missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityTextShowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvContent;

    private ActivityTextShowLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull StateView stateview, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.stateview = stateview;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the call
        // returns the layout's own root for bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_text_show_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextShowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup jumps past the return with id left on the view not found; if tv_content
        // is absent, the message ends in id/tv_content.
        missingId: {
            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ActivityTextShowLayoutBinding((LinearLayout) rootView, stateview, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
