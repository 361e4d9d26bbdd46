/*
 * Gives typed references into the item_select_task_list layout, whose LinearLayout root holds a
 * LinearLayout, two image views and three text views. inflate inflates the layout and passes its
 * root to bind. bind looks up six children by id in order, takes the root itself as llRoot, and
 * throws a NullPointerException naming the first id it cannot find. A returned binding thus has
 * all seven public fields set, and llRoot and getRoot() are the same object.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ItemSelectTaskListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemTaskDate;

    @NonNull
    public final ImageView itemTaskIvJt;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Not a child: bind assigns the cast root here, so it is the same view as rootView.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTimeEnd;

    @NonNull
    public final TextView tvTaskTimeStart;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemSelectTaskListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTaskDate,
            @NonNull ImageView itemTaskIvJt, @NonNull ImageView ivSelect, @NonNull LinearLayout llRoot,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskTimeEnd, @NonNull TextView tvTaskTimeStart) {
        this.rootView = rootView;
        this.itemTaskDate = itemTaskDate;
        this.itemTaskIvJt = itemTaskIvJt;
        this.ivSelect = ivSelect;
        this.llRoot = llRoot;
        this.tvTaskName = tvTaskName;
        this.tvTaskTimeEnd = tvTaskTimeEnd;
        this.tvTaskTimeStart = tvTaskTimeStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives layout parameters, and attachToRoot false keeps the returned view the item
        // root.
        View root = inflater.inflate(R.layout.item_select_task_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectTaskListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Three lookups run before the root cast. If the root is a ViewGroup but not a
        // LinearLayout, and item_task_date, item_task_iv_jt and iv_select all exist, the cast
        // below throws ClassCastException rather than any NullPointerException.
        missingId: {
            id = R.id.item_task_date;
            LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskDate == null) {
                break missingId;
            }

            id = R.id.item_task_iv_jt;
            ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskIvJt == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            // tv_task_time_end is searched before tv_task_time_start, so when both are missing the
            // error names tv_task_time_end.
            id = R.id.tv_task_time_end;
            TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTimeEnd == null) {
                break missingId;
            }

            id = R.id.tv_task_time_start;
            TextView tvTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTimeStart == null) {
                break missingId;
            }

            return new ItemSelectTaskListBinding((LinearLayout) rootView, itemTaskDate, itemTaskIvJt, ivSelect,
                    llRoot, tvTaskName, tvTaskTimeEnd, tvTaskTimeStart);
        }
        // id holds the failed lookup's id, converted to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
