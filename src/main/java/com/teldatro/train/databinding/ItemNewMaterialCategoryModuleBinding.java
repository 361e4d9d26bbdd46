/*
 * Connects the item_new_material_category_module layout to code, either by inflating it or by
 * wrapping a view inflated elsewhere, and exposes its LinearLayout root and one RecyclerView. Both
 * inflate paths end in bind. bind looks up the child view and throws before construction if it is
 * absent, so every instance holds non-null views.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

// Binding for item_new_material_category_module.xml
public final class ItemNewMaterialCategoryModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCategory;

    private ItemNewMaterialCategoryModuleBinding(@NonNull LinearLayout rootView,
                                                 @NonNull RecyclerView rvCategory) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewMaterialCategoryModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewMaterialCategoryModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so a non-null parent only
        // supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_new_material_category_module, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewMaterialCategoryModuleBinding bind(@NonNull View rootView) {
        int id;

        // rv_category
        id = R.id.rv_category;
        // Searches the descendants of rootView, not rootView itself; a null result means rootView
        // has no descendant with rv_category.
        RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);

        if (rvCategory == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemNewMaterialCategoryModuleBinding((LinearLayout) rootView, rvCategory);
    }
}
