/*
 * Gives typed access to the views of the item_scheduling_shift_time layout: a LinearLayout root
 * and one TextView inside it. Both inflate overloads end in bind. bind looks the TextView up under
 * the root and only builds an instance when it is found, so both fields are non-null for as long
 * as the binding exists.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ItemSchedulingShiftTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSchedulingShiftTime;

    private ItemSchedulingShiftTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSchedulingShiftTime) {
        this.rootView = rootView;
        this.tvSchedulingShiftTime = tvSchedulingShiftTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchedulingShiftTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchedulingShiftTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, but attaching is left to
        // the next lines so that root stays the layout's own root, which bind needs. parent must
        // be non-null whenever attachToParent is true, or addView cannot be called.
        View root = inflater.inflate(R.layout.item_scheduling_shift_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchedulingShiftTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_scheduling_shift_time;
            TextView tvSchedulingShiftTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingShiftTime == null) {
                break missingId;
            }

            return new ItemSchedulingShiftTimeBinding((LinearLayout) rootView, tvSchedulingShiftTime
                    );
        }
        // Reached only through the break, so id still holds the resource id whose lookup failed.
        // Its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
