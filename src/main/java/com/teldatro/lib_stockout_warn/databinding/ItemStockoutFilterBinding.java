/*
 * Binds item_stockout_filter, keeping its RelativeLayout root and one required TextView as final
 * fields. Both inflate overloads produce a tree and hand its root to bind. bind finds tv_time and
 * then constructs the binding, or throws naming that id, so an instance never holds a null
 * reference.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;

// ViewBinding for item_stockout_filter layout.
public final class ItemStockoutFilterBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTime;

    private ItemStockoutFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching. The root then gets
        // no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockoutFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sizes the root for parent but does not attach it, so the returned view is
        // the layout's root. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stockout_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockoutFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Only reached with tv_time found. The cast throws ClassCastException if the layout's
            // root is not a RelativeLayout.
            return new ItemStockoutFilterBinding((RelativeLayout) rootView, tvTime);
        }
        // The break above leaves id at R.id.tv_time, so the message carries that resource name,
        // for example one ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
