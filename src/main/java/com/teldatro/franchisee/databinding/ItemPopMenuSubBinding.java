/*
 * Binds the sub-menu item layout, a LinearLayout root whose only required child is the tv_menu
 * TextView.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemPopMenuSubBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMenu;

    private ItemPopMenuSubBinding(LinearLayout rootView, TextView tvMenu) {
        this.rootView = rootView;
        this.tvMenu = tvMenu;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPopMenuSubBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used by the inflater only for layout parameters, and adding is done separately
     * with addView. attachToParent true therefore needs a non-null viewGroup.
     */
    public static ItemPopMenuSubBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_pop_menu_sub, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemPopMenuSubBinding bind(View view) {
        TextView tvMenu = (TextView) ViewBindings.findChildViewById(view, R.id.tv_menu);
        if (tvMenu != null) {
            return new ItemPopMenuSubBinding((LinearLayout) view, tvMenu);
        }
        // A single lookup needs no id variable, so tv_menu is named directly. The LinearLayout
        // cast of the root happens only after that child was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_menu)));
    }
}
