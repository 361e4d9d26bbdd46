/*
 * Gives typed access to the views of the view_scheduling_period_set layout: a FrameLayout and two
 * TextViews under a LinearLayout root. Instances come only from bind. bind is called directly on
 * an existing tree or by the inflate overloads after they create one. bind either returns with all
 * three children found or throws naming the first one it could not find.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ViewSchedulingPeriodSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSchedulingPeriod;

    @NonNull
    public final TextView tvSchedulingPeriodTime;

    @NonNull
    public final TextView tvSchedulingPeriodTitle;

    private ViewSchedulingPeriodSetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSchedulingPeriod, @NonNull TextView tvSchedulingPeriodTime,
            @NonNull TextView tvSchedulingPeriodTitle) {
        this.rootView = rootView;
        this.flSchedulingPeriod = flSchedulingPeriod;
        this.tvSchedulingPeriodTime = tvSchedulingPeriodTime;
        this.tvSchedulingPeriodTitle = tvSchedulingPeriodTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSchedulingPeriodSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSchedulingPeriodSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as this layout's own LinearLayout rather
        // than the parent. The manual addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.view_scheduling_period_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSchedulingPeriodSetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Searches follow the written order: fl_scheduling_period, then tv_scheduling_period_time,
        // then tv_scheduling_period_title. For example, if only tv_scheduling_period_time is
        // absent, the FrameLayout is found, the second lookup returns null, and the break leaves
        // id equal to R.id.tv_scheduling_period_time. The title view is never searched.
        missingId: {
            id = R.id.fl_scheduling_period;
            FrameLayout flSchedulingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (flSchedulingPeriod == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_period_time;
            TextView tvSchedulingPeriodTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingPeriodTime == null) {
                break missingId;
            }

            id = R.id.tv_scheduling_period_title;
            TextView tvSchedulingPeriodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulingPeriodTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast assumes the layout root is a
            // LinearLayout.
            return new ViewSchedulingPeriodSetBinding((LinearLayout) rootView, flSchedulingPeriod,
                    tvSchedulingPeriodTime, tvSchedulingPeriodTitle);
        }
        // id is the one recorded just before the failed lookup; its resource name is placed in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
