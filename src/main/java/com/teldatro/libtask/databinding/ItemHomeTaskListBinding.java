/*
 * Holds typed references to the views of the item_home_task_list layout: a RelativeLayout root
 * with an indicator view, three text views and two nested RelativeLayouts. Callers get an instance
 * from inflate, which builds R.layout.item_home_task_list and hands the root to bind, or from bind
 * directly on a view that is already inflated. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Every public field is
 * therefore non-null once construction succeeds. All references are final and resolved once, so
 * holders can reuse them without repeated lookups.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemHomeTaskListBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View itemTaskIndicator;

    @NonNull
    public final TextView itemTaskName;

    @NonNull
    public final TextView itemTaskRepeat;

    @NonNull
    public final TextView itemTaskTvLastedOperation;

    @NonNull
    public final RelativeLayout rlHomeTask1;

    @NonNull
    public final RelativeLayout rlHomeTask2;

    private ItemHomeTaskListBinding(@NonNull RelativeLayout rootView, @NonNull View itemTaskIndicator,
            @NonNull TextView itemTaskName, @NonNull TextView itemTaskRepeat,
            @NonNull TextView itemTaskTvLastedOperation, @NonNull RelativeLayout rlHomeTask1,
            @NonNull RelativeLayout rlHomeTask2) {
        this.rootView = rootView;
        this.itemTaskIndicator = itemTaskIndicator;
        this.itemTaskName = itemTaskName;
        this.itemTaskRepeat = itemTaskRepeat;
        this.itemTaskTvLastedOperation = itemTaskTvLastedOperation;
        this.rlHomeTask1 = rlHomeTask1;
        this.rlHomeTask2 = rlHomeTask2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root gets no layout parameters from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done separately below, which keeps the returned view the inflated item
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_home_task_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent makes this call throw a
            // NullPointerException, so callers must pass a parent in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTaskListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Each lookup sets id before searching, so on a break id holds exactly the child that was
        // missing. For example, if item_task_name is absent, lookups stop there and the later four
        // ids are never checked.
        missingId: {
            id = R.id.item_task_indicator;
            View itemTaskIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskIndicator == null) {
                break missingId;
            }

            id = R.id.item_task_name;
            TextView itemTaskName = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskName == null) {
                break missingId;
            }

            id = R.id.item_task_repeat;
            TextView itemTaskRepeat = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskRepeat == null) {
                break missingId;
            }

            id = R.id.item_task_tv_lasted_operation;
            TextView itemTaskTvLastedOperation = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskTvLastedOperation == null) {
                break missingId;
            }

            id = R.id.rl_home_task1;
            RelativeLayout rlHomeTask1 = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeTask1 == null) {
                break missingId;
            }

            id = R.id.rl_home_task2;
            RelativeLayout rlHomeTask2 = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeTask2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a RelativeLayout; this
            // happens only after all six children were found.
            return new ItemHomeTaskListBinding((RelativeLayout) rootView, itemTaskIndicator, itemTaskName,
                    itemTaskRepeat, itemTaskTvLastedOperation, rlHomeTask1, rlHomeTask2);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
