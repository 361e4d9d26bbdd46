/*
 * Binds the label_empty layout, a RelativeLayout holding an image view and a text view, to typed
 * fields. Inflation and direct binding both pass through bind, which throws before construction if
 * either view is missing. As a result, both fields are non-null once an instance exists.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * {@link ViewBinding} for {@link RelativeLayout}.
 */
public final class LabelEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView stateviewImage;

    @NonNull
    public final TextView stateviewText;

    private LabelEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stateviewImage,
                              @NonNull TextView stateviewText) {
        this.rootView = rootView;
        this.stateviewImage = stateviewImage;
        this.stateviewText = stateviewText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only shapes the layout params. When attachToParent
        // is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.label_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so it still names the missing view after the break.
        // stateview_image is checked first, so if both views are absent only stateview_image is
        // reported.
        missingId: {
            id = R.id.stateview_image;
            ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
            if (stateviewImage == null) {
                break missingId;
            }

            id = R.id.stateview_text;
            TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
            if (stateviewText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LabelEmptyBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
