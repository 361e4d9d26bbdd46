/*
 * Binds item_layer, whose root holds one required RecyclerView, and exposes the root and that list
 * as final fields. inflate builds the tree and hands its root to bind. bind throws rather than
 * return a binding with a missing child, so recycle is never null on an instance.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;

// ViewBinding for item_layer layout.
public final class ItemLayerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycle;

    private ItemLayerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycle) {
        this.rootView = rootView;
        this.recycle = recycle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no container to size against. Use
        // the three-argument form when the eventual parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params for
        // parent. Attaching afterwards with addView requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            return new ItemLayerBinding((LinearLayout) rootView, recycle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing list
        // shows up as a name ending in id/recycle rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
