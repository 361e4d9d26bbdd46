/*
 * Binds the item_label_list layout: a RelativeLayout root with an image view and a text view.
 * inflate creates the view hierarchy and passes it to bind, which looks up both children by id.
 * Callers receive either a binding whose fields are all non-null or a NullPointerException naming
 * the first missing id. inflate builds a fresh view, while bind works on a view that already
 * exists.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemLabelListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvChooseItem;

    private ItemLabelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
            @NonNull TextView tvChooseItem) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvChooseItem = tvChooseItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root keeps no parent-derived layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the item root; attaching, when
        // asked, happens in the next step.
        View root = inflater.inflate(R.layout.item_label_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id so the error can name it.
        int id;
        // Lookups run in order, iv_selected then tv_choose_item; if both are absent, only
        // iv_selected is reported.
        missingId: {
            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_choose_item;
            TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseItem == null) {
                break missingId;
            }

            // The cast to RelativeLayout assumes the layout's root type; any other root type
            // throws ClassCastException.
            return new ItemLabelListBinding((RelativeLayout) rootView, ivSelected, tvChooseItem);
        }
        // Maps the id left from the failed lookup to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
