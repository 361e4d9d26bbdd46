/*
 * Holds typed references into the item_abnormal_ticket_reason layout: a RelativeLayout root and
 * one TextView. The inflate methods create the tree and hand its root to bind. bind resolves the
 * TextView by id and stores both views in final fields.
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

public final class ItemAbnormalTicketReasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the same tv_abnormal_reason id name as the plain reason item, so bind accepts any tree
     * whose root is a RelativeLayout and whose TextView carries that id.
     */
    @NonNull
    public final TextView tvAbnormalReason;

    private ItemAbnormalTicketReasonBinding(@NonNull RelativeLayout rootView,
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
    public static ItemAbnormalTicketReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAbnormalTicketReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, which is what bind needs; the
        // optional addView below runs afterwards and dereferences parent.
        View root = inflater.inflate(R.layout.item_abnormal_ticket_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAbnormalTicketReasonBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_abnormal_reason;
            TextView tvAbnormalReason = ViewBindings.findChildViewById(rootView, id);
            if (tvAbnormalReason == null) {
                break missingId;
            }

            return new ItemAbnormalTicketReasonBinding((RelativeLayout) rootView,
                    tvAbnormalReason);
        }
        // getResourceName gives the full package:type/entry name of the id that was not found, and
        // the failure surfaces as a NullPointerException rather than a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
