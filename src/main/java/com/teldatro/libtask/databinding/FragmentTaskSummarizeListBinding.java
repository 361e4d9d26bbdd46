/*
 * Inflates or wraps the fragment_task_summarize_list layout and exposes its LinearLayout root with
 * a RecyclerView, a SmartRefreshLayout and a StateView found by id. inflate produces an unattached
 * view, optionally adds it to the parent, and passes it to bind. bind resolves rcy_summarize_list,
 * smart_refresh_layout and stateview in that order and builds the binding only when none is
 * missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaskSummarizeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcySummarizeList;

    /**
     * Uses the same id names, smart_refresh_layout and stateview, as fragment_task_agent. The
     * lookups stay inside the view passed to bind, so the two layouts do not interfere.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    private FragmentTaskSummarizeListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcySummarizeList, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull StateView stateview) {
        this.rootView = rootView;
        this.rcySummarizeList = rcySummarizeList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskSummarizeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskSummarizeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_summarize_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskSummarizeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: a layout holding rcy_summarize_list and stateview but no smart_refresh_layout
        // fails at the second lookup, so the stateview search is skipped and the exception names
        // smart_refresh_layout.
        missingId: {
            id = R.id.rcy_summarize_list;
            RecyclerView rcySummarizeList = ViewBindings.findChildViewById(rootView, id);
            if (rcySummarizeList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws a
            // ClassCastException here.
            return new FragmentTaskSummarizeListBinding((LinearLayout) rootView, rcySummarizeList,
                    smartRefreshLayout, stateview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
