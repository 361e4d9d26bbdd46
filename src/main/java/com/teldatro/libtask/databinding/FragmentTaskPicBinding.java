/*
 * Inflates or wraps the fragment_task_pic layout and exposes its LinearLayout root with a
 * LinearLayout at R.id.ll_filter and a TextView at R.id.tv_all_task. Inflation always goes through
 * bind, which checks ll_filter first and tv_all_task second and throws with the name of the first
 * one missing.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class FragmentTaskPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested LinearLayout, separate from the private rootView even though both have the same
     * type.
     */
    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TextView tvAllTask;

    private FragmentTaskPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilter,
            @NonNull TextView tvAllTask) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.tvAllTask = tvAllTask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated layout's own root because attachToRoot is false; attaching is left
        // to the addView below.
        View root = inflater.inflate(R.layout.fragment_task_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskPicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.tv_all_task;
            TextView tvAllTask = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTask == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the root must be a LinearLayout
            // for the cast to pass.
            return new FragmentTaskPicBinding((LinearLayout) rootView, llFilter, tvAllTask);
        }
        // Here id holds R.id.ll_filter or R.id.tv_all_task, whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
