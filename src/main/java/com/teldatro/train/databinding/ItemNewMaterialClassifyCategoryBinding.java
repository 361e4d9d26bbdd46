/*
 * Wraps the item_new_material_classify_category layout, a RelativeLayout root holding one
 * TextView, either by inflating it or by binding a view inflated elsewhere. Inflation always goes
 * through bind, so the text view is checked once and a binding never exists without it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

// Binding for item_new_material_classify_category.xml
public final class ItemNewMaterialClassifyCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCategoryName;

    private ItemNewMaterialClassifyCategoryBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewMaterialClassifyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewMaterialClassifyCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_material_classify_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws even though the root was
        // already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ItemNewMaterialClassifyCategoryBinding bind(@NonNull View rootView) {
        int id;

        // tv_category_name
        id = R.id.tv_category_name;
        TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);

        // The id variable still holds R.id.tv_category_name, so getResourceName turns it into the
        // full resource name for the message.
        if (tvCategoryName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemNewMaterialClassifyCategoryBinding((RelativeLayout) rootView, tvCategoryName);
    }
}
