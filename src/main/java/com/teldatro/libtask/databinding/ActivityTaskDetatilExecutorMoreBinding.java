/*
 * Maps the fourteen required views of the activity_task_detatil_executor_more layout onto final
 * public fields. Either inflate method inflates the layout and hands the root to bind. bind looks
 * the views up in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException carrying that id's resource name. Only a fully resolved set reaches the
 * private constructor, so every field of a returned instance is non-null and stays fixed for the
 * life of the object.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.StateView;

public final class ActivityTaskDetatilExecutorMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * ivHideLegend and ivShowLegend are two separate views, and the binding sets neither one's
     * visibility, so which of them is shown is decided outside this class.
     */
    @NonNull
    public final ImageView ivHideLegend;

    @NonNull
    public final ImageView ivShowLegend;

    @NonNull
    public final LinearLayout llAllRole;

    @NonNull
    public final LinearLayout llAllStatus;

    /**
     * llLegend and llLegendContent are distinct lookups, and both must be present for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout llLegend;

    @NonNull
    public final LinearLayout llLegendContent;

    @NonNull
    public final LinearLayout llReadOrNot;

    @NonNull
    public final LinearLayout llSearchExecutor;

    /**
     * Uses the same id names, recyclerview and state_view, as the checker-more binding; each
     * binding searches only its own root, so matches never cross between the two layouts.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final TextView tvReadOrNot;

    @NonNull
    public final TextView tvRole;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private so that instances come only from bind, after all fourteen lookups succeeded; it only
     * stores the references.
     */
    private ActivityTaskDetatilExecutorMoreBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivHideLegend,
            @NonNull ImageView ivShowLegend, @NonNull LinearLayout llAllRole,
            @NonNull LinearLayout llAllStatus, @NonNull LinearLayout llLegend,
            @NonNull LinearLayout llLegendContent, @NonNull LinearLayout llReadOrNot,
            @NonNull LinearLayout llSearchExecutor, @NonNull RecyclerView recyclerview,
            @NonNull StateView stateView, @NonNull TextView tvReadOrNot, @NonNull TextView tvRole,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivHideLegend = ivHideLegend;
        this.ivShowLegend = ivShowLegend;
        this.llAllRole = llAllRole;
        this.llAllStatus = llAllStatus;
        this.llLegend = llLegend;
        this.llLegendContent = llLegendContent;
        this.llReadOrNot = llReadOrNot;
        this.llSearchExecutor = llSearchExecutor;
        this.recyclerview = recyclerview;
        this.stateView = stateView;
        this.tvReadOrNot = tvReadOrNot;
        this.tvRole = tvRole;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout passed to bind; all other fields are views found inside it.
        return rootView;
    }

    @NonNull
    public static ActivityTaskDetatilExecutorMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskDetatilExecutorMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the result, and a non-null
        // parent still supplies layout parameters; a true attachToParent with a null parent throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_task_detatil_executor_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskDetatilExecutorMoreBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // A single break from any lookup skips the rest and lands on the error path below the
        // block.
        missingId: {
            id = R.id.et_search;
            // A null result means no view with this id exists inside rootView; a view of another
            // type with this id throws ClassCastException on assignment instead.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_hide_legend;
            ImageView ivHideLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivHideLegend == null) {
                break missingId;
            }

            id = R.id.iv_show_legend;
            ImageView ivShowLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivShowLegend == null) {
                break missingId;
            }

            id = R.id.ll_all_role;
            LinearLayout llAllRole = ViewBindings.findChildViewById(rootView, id);
            if (llAllRole == null) {
                break missingId;
            }

            id = R.id.ll_all_status;
            LinearLayout llAllStatus = ViewBindings.findChildViewById(rootView, id);
            if (llAllStatus == null) {
                break missingId;
            }

            id = R.id.ll_legend;
            LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
            if (llLegend == null) {
                break missingId;
            }

            id = R.id.ll_legend_content;
            LinearLayout llLegendContent = ViewBindings.findChildViewById(rootView, id);
            if (llLegendContent == null) {
                break missingId;
            }

            id = R.id.ll_read_or_not;
            LinearLayout llReadOrNot = ViewBindings.findChildViewById(rootView, id);
            if (llReadOrNot == null) {
                break missingId;
            }

            id = R.id.ll_search_executor;
            LinearLayout llSearchExecutor = ViewBindings.findChildViewById(rootView, id);
            if (llSearchExecutor == null) {
                break missingId;
            }

            // If both ll_search_executor and recyclerview were absent, the break at
            // ll_search_executor fires first, so the message names ll_search_executor and
            // recyclerview is never looked up.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.state_view;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.tv_read_or_not;
            TextView tvReadOrNot = ViewBindings.findChildViewById(rootView, id);
            if (tvReadOrNot == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityTaskDetatilExecutorMoreBinding((LinearLayout) rootView, etSearch,
                    ivHideLegend, ivShowLegend, llAllRole, llAllStatus, llLegend, llLegendContent,
                    llReadOrNot, llSearchExecutor, recyclerview, stateView, tvReadOrNot, tvRole,
                    tvStatus);
        }
        // The message carries the resource name of whichever id was assigned last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
