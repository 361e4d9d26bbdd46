/*
 * Binds the two text views of the dialog_content_cache_confirm layout, found under tv_not_save and
 * tv_save, to fields of a binding whose root is a LinearLayout. Both inflate overloads build the
 * tree and pass its root to bind, which creates an instance only when both IDs are present.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogContentCacheConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotSave;

    @NonNull
    public final TextView tvSave;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private DialogContentCacheConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNotSave, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.tvNotSave = tvNotSave;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContentCacheConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentCacheConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a given parent only supplies layout parameters, and
        // addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_content_cache_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentCacheConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_not_save is checked first, so if both views are missing, the exception names
        // tv_not_save.
        missingId: {
            id = R.id.tv_not_save;
            TextView tvNotSave = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSave == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogContentCacheConfirmBinding((LinearLayout) rootView, tvNotSave, tvSave);
        }
        // Turns the integer ID into a readable resource name for the message; a missing view is
        // reported by throwing NullPointerException, never by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
