/*
 * Binds the item_goods_error layout, a ConstraintLayout holding a plain View, an ImageView and two
 * TextViews, to typed final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and then either builds the binding or throws an
 * exception naming the first id it could not find. A holder can keep one instance and reach the
 * children without repeated lookups.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ItemGoodsErrorBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; callers add this view to a parent, not the
     * binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View idLine;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemGoodsErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull View idLine,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvName,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.idLine = idLine;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so layout params are built
        // against it and the inflated root itself is returned. Attaching happens by hand
        // afterwards, so bind always gets the layout root. A caller passing true must also pass a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_goods_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so a break leaves it holding the first missing id. For
        // example, if only tv_name is absent, id_line and iv_icon resolve and the message names
        // "<package>:id/tv_name".
        missingId: {
            id = R.id.id_line;
            View idLine = ViewBindings.findChildViewById(rootView, id);
            if (idLine == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new ItemGoodsErrorBinding((ConstraintLayout) rootView, idLine, ivIcon, tvName,
                    tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
