/*
 * Binds the item_text_ok_right layout, a LinearLayout with a name TextView and a right-hand
 * ImageView, to typed fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each child by ID and either builds the binding or throws naming the first missing
 * ID.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

/**
 * 左侧文字、右侧图标的 Item
 */
public final class ItemTextOkRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, because bind casts the root view once and passes it for both
     * rootView and contentView.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView rightIv;

    private ItemTextOkRightBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView, @NonNull TextView nameTv,
            @NonNull ImageView rightIv) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.nameTv = nameTv;
        this.rightIv = rightIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextOkRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextOkRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root the parent's
        // layout params without adding it. Attaching is done separately and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_text_ok_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextOkRightBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any missing ID is reported.
        LinearLayout contentView = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.right_iv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            return new ItemTextOkRightBinding((LinearLayout) rootView, contentView, nameTv,
                    rightIv);
        }
        // id still holds the ID whose lookup failed, e.g. right_iv when name_tv was found but
        // right_iv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
