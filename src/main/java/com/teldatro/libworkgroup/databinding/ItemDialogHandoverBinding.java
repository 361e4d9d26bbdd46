/*
 * Binds the item_dialog_handover layout to typed fields: a grid, a Material TabLayout and a text
 * view, all under a LinearLayout root. Callers inflate the layout, or pass an existing tree to
 * bind. bind checks the three children in order and either returns a binding holding all of them
 * or throws, naming the first id it could not find.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.libworkgroup.R;

/**
 * The fields are final and set once in the private constructor. The only way to create an instance
 * is through bind.
 */
public final class ItemDialogHandoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView handoverDialogGridview;

    @NonNull
    public final TabLayout handoverDialogTablayout;

    @NonNull
    public final TextView tvOneClickRemind;

    private ItemDialogHandoverBinding(@NonNull LinearLayout rootView,
            @NonNull GridView handoverDialogGridview, @NonNull TabLayout handoverDialogTablayout,
            @NonNull TextView tvOneClickRemind) {
        this.rootView = rootView;
        this.handoverDialogGridview = handoverDialogGridview;
        this.handoverDialogTablayout = handoverDialogTablayout;
        this.tvOneClickRemind = tvOneClickRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogHandoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogHandoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The returned view is therefore always the
        // layout root, which bind needs to locate its children.
        View root = inflater.inflate(R.layout.item_dialog_handover, parent, false);
        // This line requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogHandoverBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // The labelled block lets each null check exit to the single error path, with id set to
        // the view that was missing.
        missingId: {
            id = R.id.handover_dialog_gridview;
            GridView handoverDialogGridview = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogGridview == null) {
                break missingId;
            }

            id = R.id.handover_dialog_tablayout;
            TabLayout handoverDialogTablayout = ViewBindings.findChildViewById(rootView, id);
            if (handoverDialogTablayout == null) {
                break missingId;
            }

            // Reached only after the grid and the tab layout were both found.
            id = R.id.tv_one_click_remind;
            TextView tvOneClickRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvOneClickRemind == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once every child lookup has succeeded. A root
            // of another type would throw ClassCastException.
            return new ItemDialogHandoverBinding((LinearLayout) rootView, handoverDialogGridview,
                    handoverDialogTablayout, tvOneClickRemind);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
