/*
 * Binds the item_dialog_show_joiner layout, a LinearLayout holding one GridView, to typed fields.
 * The inflate methods build the tree and pass it to bind. bind finds the grid by id and either
 * returns the binding or throws, naming the missing id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * With only one child to bind, a successful lookup of the grid is the single condition for
 * creating an instance.
 */
public final class ItemDialogShowJoinerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView handoverDialogGridview;

    private ItemDialogShowJoinerBinding(@NonNull LinearLayout rootView,
            @NonNull GridView handoverDialogGridview) {
        this.rootView = rootView;
        this.handoverDialogGridview = handoverDialogGridview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogShowJoinerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogShowJoinerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned view is this layout's root. A given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_dialog_show_joiner, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogShowJoinerBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // id records the lookup in progress, so the error below can name it.
        missingId: {
            id = R.id.handover_dialog_gridview;
            GridView handoverDialogGridview = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogGridview == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after the grid is found. Any other root
            // type throws ClassCastException.
            return new ItemDialogShowJoinerBinding((LinearLayout) rootView, handoverDialogGridview);
        }
        // Only reached when the grid with id handover_dialog_gridview is absent under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
