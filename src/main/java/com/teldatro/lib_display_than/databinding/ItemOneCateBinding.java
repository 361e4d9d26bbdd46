/*
 * Binds item_one_cate, a LinearLayout with an ImageView, sdv_pic, and a TextView, tv_name, to
 * typed fields. inflate produces the tree and sends its root to bind. bind finds both children or
 * throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class ItemOneCateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView sdvPic;

    @NonNull
    public final TextView tvName;

    private ItemOneCateBinding(@NonNull LinearLayout rootView, @NonNull ImageView sdvPic,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.sdvPic = sdvPic;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneCateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout root. The optional
        // addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_one_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneCateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup. If sdv_pic is missing, tv_name is never searched and the
        // message names sdv_pic.
        missingId: {
            id = R.id.sdv_pic;
            // The lookup result is cast to ImageView at this assignment, so a view of another type
            // under sdv_pic raises ClassCastException here.
            ImageView sdvPic = ViewBindings.findChildViewById(rootView, id);
            if (sdvPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemOneCateBinding((LinearLayout) rootView, sdvPic, tvName);
        }
        // Only reached through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
