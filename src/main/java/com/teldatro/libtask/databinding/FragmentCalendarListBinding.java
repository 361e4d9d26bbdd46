/*
 * Inflates or wraps the fragment_calendar_list layout and exposes its LinearLayout root together
 * with a RecyclerView, a TextView and a nested LinearLayout, each located by id. Both inflate
 * overloads end in bind, which looks up the three children in a fixed order and only then calls
 * the private constructor, so no field is ever null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class FragmentCalendarListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView calendarListRecyclerView;

    @NonNull
    public final TextView createTask;

    /**
     * A second LinearLayout inside the root, distinct from rootView, located by R.id.empty_view.
     * The view with that id must really be a LinearLayout, or the assignment from the generic
     * findChildViewById fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout emptyView;

    private FragmentCalendarListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView calendarListRecyclerView, @NonNull TextView createTask,
            @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.calendarListRecyclerView = calendarListRecyclerView;
        this.createTask = createTask;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_calendar_list, parent, false);
        // Calling addView after an unattached inflate keeps root pointing at the layout itself. If
        // attachToParent is true and parent is null, this line throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.calendar_list_recyclerView;
            RecyclerView calendarListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (calendarListRecyclerView == null) {
                break missingId;
            }

            id = R.id.create_task;
            TextView createTask = ViewBindings.findChildViewById(rootView, id);
            if (createTask == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            return new FragmentCalendarListBinding((LinearLayout) rootView, calendarListRecyclerView,
                    createTask, emptyView);
        }
        // This line is reached only through a break, so id holds whichever of
        // calendar_list_recyclerView, create_task or empty_view was checked last and came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
