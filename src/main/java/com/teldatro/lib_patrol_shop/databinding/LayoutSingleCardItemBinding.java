/*
 * Binds the layout_single_card_item layout, a NestedScrollView root with two TextViews and an
 * included layout under the id simple_view. bind finds the two TextViews, then finds simple_view
 * as a plain View and hands it to ItemCruiseShopSimpleBinding.bind, storing that nested binding
 * instead of the raw view. The inflate overloads create the hierarchy and finish through the same
 * bind, so both entry points run the same checks.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutSingleCardItemBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView categoryProgress;

    /**
     * Holds a binding, not a View, so the children of the included layout are reached through the
     * nested binding's own fields.
     */
    @NonNull
    public final ItemCruiseShopSimpleBinding simpleView;

    private LayoutSingleCardItemBinding(@NonNull NestedScrollView rootView,
                                        @NonNull TextView categoryName,
                                        @NonNull TextView categoryProgress,
                                        @NonNull ItemCruiseShopSimpleBinding simpleView) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.categoryProgress = categoryProgress;
        this.simpleView = simpleView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams from a container and the caller must
     * add it somewhere.
     */
    @NonNull
    public static LayoutSingleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSingleCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the NestedScrollView root rather than
        // parent; attaching happens below only when requested.
        View view = inflater.inflate(R.layout.layout_single_card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSingleCardItemBinding bind(@NonNull View rootView) {
        int id = R.id.category_name;
        TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (categoryName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.category_progress;
        TextView categoryProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (categoryProgress == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        id = R.id.simple_view;
        // Not cast, because only the nested binding is kept; the view is checked for null here
        // before it is passed on.
        View simpleView = ViewBindings.findChildViewById(rootView, id);
        if (simpleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The nested bind runs only after simple_view was found, so a missing simple_view is
        // reported with this class's message and not by the nested binding.
        ItemCruiseShopSimpleBinding binding_simpleView = ItemCruiseShopSimpleBinding.bind(simpleView);
        // The root is cast to NestedScrollView last, so a wrong root type shows up only after all
        // three lookups succeed.
        return new LayoutSingleCardItemBinding((NestedScrollView) rootView, categoryName,
                categoryProgress, binding_simpleView);
    }
}
