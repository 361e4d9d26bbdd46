/*
 * Binds item_shelf, holding its LinearLayout root and one required BorderTextView as final fields.
 * The inflate overloads build the view tree and pass its root to bind. bind confirms btv_name
 * exists before constructing, so every instance carries two non-null references and nothing is
 * looked up again later.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

// ViewBinding for item_shelf layout.
public final class ItemShelfBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvName;

    private ItemShelfBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvName) {
        this.rootView = rootView;
        this.btvName = btvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The root's layout_ attributes then have
        // no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against parent but left detached, so bind receives the layout's own
        // root. It is added only when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShelfBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btv_name;
            BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
            if (btvName == null) {
                break missingId;
            }

            // Runs only after btv_name is found. The cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new ItemShelfBinding((LinearLayout) rootView, btvName);
        }
        // Reached by the break above, with id holding R.id.btv_name, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
