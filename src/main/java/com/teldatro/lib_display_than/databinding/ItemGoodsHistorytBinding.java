/*
 * Binds item_goods_historyt, a LinearLayout whose one required child is a BorderTextView, to a
 * typed field. inflate creates the tree and passes its root to bind, which either finds btv_label
 * and wraps it or throws an exception naming the missing id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.BorderTextView;

public final class ItemGoodsHistorytBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvLabel;

    private ItemGoodsHistorytBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvLabel) {
        this.rootView = rootView;
        this.btvLabel = btvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsHistorytBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsHistorytBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than the parent, which bind
        // needs. The manual addView that follows requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods_historyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsHistorytBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, reaching the code after this block always means btv_label was not
        // found under rootView.
        missingId: {
            id = R.id.btv_label;
            BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id);
            if (btvLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemGoodsHistorytBinding((LinearLayout) rootView, btvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
