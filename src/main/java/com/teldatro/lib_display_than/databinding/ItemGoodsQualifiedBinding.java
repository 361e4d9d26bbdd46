/*
 * Binds item_goods_qualified, a ConstraintLayout with a plain View, id_view, and three TextViews,
 * iv_icon, tv_name and tv_num, to typed fields. inflate builds the tree and passes the root to
 * bind. bind resolves the four ids in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ItemGoodsQualifiedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View idView;

    /**
     * Declared as a TextView. bind assigns the iv_icon lookup to a TextView, so a view of another
     * type under that id causes a ClassCastException there.
     */
    @NonNull
    public final TextView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemGoodsQualifiedBinding(@NonNull ConstraintLayout rootView, @NonNull View idView,
            @NonNull TextView ivIcon, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.idView = idView;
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
    public static ItemGoodsQualifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsQualifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params only; the inflated root is returned and attached
        // afterwards if asked. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_qualified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsQualifiedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in field order. If both tv_name and tv_num are missing, the break
        // happens at tv_name, so only that name appears in the message.
        missingId: {
            id = R.id.id_view;
            View idView = ViewBindings.findChildViewById(rootView, id);
            if (idView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            TextView ivIcon = ViewBindings.findChildViewById(rootView, id);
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

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemGoodsQualifiedBinding((ConstraintLayout) rootView, idView, ivIcon, tvName,
                    tvNum);
        }
        // Resolves the failing id to its "package:id/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
