/*
 * Provides typed access to the item_switch_record layout: a LinearLayout root containing three
 * TextViews. Callers get an instance either from inflate, which inflates the layout and delegates
 * to bind, or by calling bind on a view they already have. bind resolves the three children one
 * after another and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException whose message includes the resource name of the missing view.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

@SuppressWarnings("unused")
public final class ItemSwitchRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActionFrom;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    private ItemSwitchRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvActionFrom, @NonNull TextView tvState, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvActionFrom = tvActionFrom;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params without attaching; the view is added only when
        // attachToParent is true, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_switch_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSwitchRecordBinding bind(@NonNull View rootView) {
        int id;
        // The children are resolved in the order tv_action_from, tv_state, tv_time, and id is
        // reassigned before each lookup; if the first two are found but tv_time is absent, id
        // still equals tv_time when the break lands below, so the message names it.
        missingId: {
            id = R.id.tv_action_from;
            TextView tvActionFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActionFrom == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after all
            // three lookups have succeeded.
            return new ItemSwitchRecordBinding((LinearLayout) rootView, tvActionFrom, tvState,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
