/*
 * Wraps the item_abnormal_reason layout, a RelativeLayout root with one TextView, in a holder of
 * direct view references. Both inflate methods build the view tree and pass its root to bind. bind
 * finds the TextView by id and calls the private constructor. bind can also be called on its own
 * for a view tree that was inflated elsewhere.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ItemAbnormalReasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAbnormalReason;

    private ItemAbnormalReasonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvAbnormalReason) {
        this.rootView = rootView;
        this.tvAbnormalReason = tvAbnormalReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAbnormalReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAbnormalReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself, not the parent;
        // attaching happens by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_abnormal_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAbnormalReasonBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_abnormal_reason;
            TextView tvAbnormalReason = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalReason == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given view is not a RelativeLayout.
            return new ItemAbnormalReasonBinding((RelativeLayout) rootView, tvAbnormalReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
