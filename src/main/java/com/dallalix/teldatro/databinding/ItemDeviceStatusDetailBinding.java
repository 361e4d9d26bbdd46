/*
 * Gives typed access to the views of the item_device_status_detail layout, whose top element is a
 * RelativeLayout. bind takes the root as one field, then looks up five child views in a fixed
 * order and passes all of them to a private constructor. Both inflate overloads inflate the layout
 * and finish in bind. The first missing child aborts construction with a NullPointerException that
 * names its resource ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDeviceStatusDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same RelativeLayout object as rootView, filled from the root instead of a lookup.
     */
    @NonNull
    public final RelativeLayout itemLivelistRoot;

    @NonNull
    public final ImageView ivArrow;

    /**
     * The view under rl_content must be a LinearLayout, because the lookup result is cast to that
     * type on assignment.
     */
    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final TextView tvProportion;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Declared as plain View, so any view class under view_div satisfies its lookup.
     */
    @NonNull
    public final View viewDiv;

    private ItemDeviceStatusDetailBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout itemLivelistRoot, @NonNull ImageView ivArrow,
                                          @NonNull LinearLayout rlContent, @NonNull TextView tvProportion,
                                          @NonNull TextView tvStoreName, @NonNull View viewDiv) {
        this.rootView = rootView;
        this.itemLivelistRoot = itemLivelistRoot;
        this.ivArrow = ivArrow;
        this.rlContent = rlContent;
        this.tvProportion = tvProportion;
        this.tvStoreName = tvStoreName;
        this.viewDiv = viewDiv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind sees the row's own root; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.item_device_status_detail, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceStatusDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any child is checked.
            RelativeLayout itemLivelistRoot = (RelativeLayout) rootView;

            // Lookups stop at the first miss: if tv_proportion is absent, the arrow and content
            // views resolve and R.id.tv_proportion is the ID reported.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rl_content;
            LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_proportion;
            TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
            if (tvProportion == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.view_div;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv == null) {
                break missingId;
            }

            // The root is passed both as the private root for getRoot and as the public
            // itemLivelistRoot field; they are the same object.
            return new ItemDeviceStatusDetailBinding((RelativeLayout) rootView, itemLivelistRoot,
                    ivArrow, rlContent, tvProportion, tvStoreName, viewDiv);
        }
        // getResourceName gives the package:type/entry name of the ID that failed, used in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
