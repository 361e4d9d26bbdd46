/*
 * Binds the views of the dialog_simple_text_layout layout to typed final fields, so callers reach
 * them without their own lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and either returns a fully populated instance or
 * throws naming the first id it could not find. Because the private constructor is reached only
 * from bind after all four lookups succeed, no public field of an instance is ever null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogSimpleTextLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView titleTv;

    private DialogSimpleTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
            @NonNull FrameLayout contentView, @NonNull TextView descTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.contentView = contentView;
        this.descTv = descTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself, because inflating
        // with true would return the parent instead of the layout root that bind needs;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_simple_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleTextLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a break it still holds the view that
            // was not found; the lookup order decides which id is reported when several are
            // missing.
            id = R.id.close_tv;
            TextView closeTv = ViewBindings.findChildViewById(rootView, id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogSimpleTextLayoutBinding((ConstraintLayout) rootView, closeTv, contentView,
                    descTv, titleTv);
        }
        // For example, if desc_tv is absent, id still equals R.id.desc_tv and the message ends
        // with its resource name in package:id/desc_tv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
