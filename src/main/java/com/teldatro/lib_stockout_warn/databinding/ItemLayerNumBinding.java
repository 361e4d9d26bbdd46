/*
 * Binds item_layer_num and keeps its LinearLayout root and single required TextView as final
 * fields. Either inflate overload builds the tree, then bind locates tv_layer and constructs the
 * binding. A missing child ends in an exception naming its id, so callers never receive a partly
 * filled binding.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;

// ViewBinding for item_layer_num layout.
public final class ItemLayerNumBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLayer;

    private ItemLayerNumBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLayer) {
        this.rootView = rootView;
        this.tvLayer = tvLayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayerNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayerNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the layout's own root.
        // The explicit addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_layer_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayerNumBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.tv_layer;
            TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
            if (tvLayer == null) {
                break missingId;
            }

            // Reached only once tv_layer exists. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new ItemLayerNumBinding((LinearLayout) rootView, tvLayer);
        }
        // Turns the stored id into its resource name for a readable message, such as one ending in
        // id/tv_layer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
