/*
 * Gives typed access to a RecyclerView and a StateView from the activity_more_info_layout layout,
 * held in final fields beside its LinearLayout root. Each inflate overload inflates the layout,
 * adds it to the given parent only when asked, and calls bind. bind looks up both views by id,
 * rv_more_info first, and builds the binding only when both were found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityMoreInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMoreInfo;

    /**
     * Non-null by the same rule as rvMoreInfo: bind builds no binding without it.
     */
    @NonNull
    public final StateView svMoreInfo;

    private ActivityMoreInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMoreInfo, @NonNull StateView svMoreInfo) {
        this.rootView = rootView;
        this.rvMoreInfo = rvMoreInfo;
        this.svMoreInfo = svMoreInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_more_info_layout, parent, false);
        // Whenever attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreInfoLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rv_more_info;
            RecyclerView rvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreInfo == null) {
                break missingId;
            }

            // This lookup runs only after rv_more_info was found. If both views are absent, the
            // message names rv_more_info, because the first failed lookup ends the block.
            id = R.id.sv_more_info;
            StateView svMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (svMoreInfo == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityMoreInfoLayoutBinding((LinearLayout) rootView, rvMoreInfo,
                    svMoreInfo);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into a
        // readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
