/*
 * Binds the item_choose_abnormal_device layout, whose FrameLayout root holds a single TextView.
 * inflate turns the layout into views and forwards the root to bind. bind looks up the text view
 * by id, checks it exists and returns an immutable holder; getRoot hands back the same
 * FrameLayout.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ItemChooseAbnormalDeviceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvChooseItem;

    private ItemChooseAbnormalDeviceBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvChooseItem) {
        this.rootView = rootView;
        this.tvChooseItem = tvChooseItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseAbnormalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the item is created detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseAbnormalDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the FrameLayout root; attachment
        // is done separately and fails on a null parent when requested.
        View root = inflater.inflate(R.layout.item_choose_abnormal_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseAbnormalDeviceBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.tv_choose_item;
            // A view with this id that is not a TextView makes the assignment throw
            // ClassCastException rather than reach the null check.
            TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseItem == null) {
                break missingId;
            }

            // Casting the root to FrameLayout fails if bind is handed a tree with a different root
            // type.
            return new ItemChooseAbnormalDeviceBinding((FrameLayout) rootView, tvChooseItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
