/*
 * Binds the item_filter_checkbox layout, a LinearLayout root containing one CheckBox. The inflate
 * methods create the views and call bind on the root. bind locates the CheckBox by id and returns
 * a holder exposing it alongside the root.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

public final class ItemFilterCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbItem;

    private ItemFilterCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem) {
        this.rootView = rootView;
        this.cbItem = cbItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row detached: no parent, so no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the LinearLayout root that bind expects;
        // the following addView only runs on request and dereferences parent.
        View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.cb_item;
            // A view under cb_item that is not a CheckBox throws ClassCastException on assignment.
            CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
            if (cbItem == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new ItemFilterCheckboxBinding((LinearLayout) rootView, cbItem);
        }
        // The message carries the resolved resource name of cb_item, thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
