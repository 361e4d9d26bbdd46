/*
 * Binds the item_time_period layout, a LinearLayout root holding one time-period TextView, to
 * typed fields. inflate produces the root and passes it to bind. bind checks for item_time_text
 * and either builds the binding or throws with that ID's resource name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * 时间段选择
 */
public final class ItemTimePeriodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same view as the root, exposed under the container name.
     */
    @NonNull
    public final LinearLayout itemTimeContainer;

    @NonNull
    public final TextView itemTimeText;

    private ItemTimePeriodBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemTimeContainer, @NonNull TextView itemTimeText) {
        this.rootView = rootView;
        this.itemTimeContainer = itemTimeContainer;
        this.itemTimeText = itemTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens in the next step, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_time_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimePeriodBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a LinearLayout throws ClassCastException
        // before the child lookup.
        LinearLayout itemTimeContainer = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.item_time_text;
            TextView itemTimeText = ViewBindings.findChildViewById(rootView, id);
            if (itemTimeText == null) {
                break missingId;
            }

            return new ItemTimePeriodBinding((LinearLayout) rootView, itemTimeContainer,
                    itemTimeText);
        }
        // Reached only through break, where id is item_time_text, the one required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
