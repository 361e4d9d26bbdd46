/*
 * Binds the role_empty layout, a RelativeLayout with an image view and a text view, to typed
 * fields. Its field names and lookup ids match those of LabelEmptyBinding, but it inflates its own
 * layout resource and returns its own type.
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
public final class RoleEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView stateviewImage;

    @NonNull
    public final TextView stateviewText;

    private RoleEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stateviewImage,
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
    public static RoleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoleEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.role_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoleEmptyBinding bind(@NonNull View rootView) {
        int id;
        // stateview_image is resolved before stateview_text. When the first is missing, the second
        // is never searched, and id after the break names the view reported in the exception.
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

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new RoleEmptyBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
