/*
 * Inflates or wraps the item_agent_task layout and exposes its LinearLayout root with two
 * TextViews and a plain View found by id. Each inflate ends in bind, which resolves tv_name,
 * tv_time and view_line in that order and either builds the binding or throws naming the first id
 * not found.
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

public final class ItemAgentTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Typed as a plain View, so any view class placed at R.id.view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemAgentTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the item's own root. When a parent is given,
        // it still supplies the layout parameters that the root's layout attributes need.
        View root = inflater.inflate(R.layout.item_agent_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemAgentTaskBinding((LinearLayout) rootView, tvName, tvTime, viewLine);
        }
        // Example: if both tv_name and view_line are absent, only tv_name is reported, because its
        // lookup runs first and breaks out before the others.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
