/*
 * Binds the dialog_oral_exit_confirm layout, a LinearLayoutCompat root holding the tvCancel and
 * tvDelete text views. The inflate overloads inflate the layout and pass its root to bind, which
 * fetches both views by id and either returns an instance or throws, naming the first id it could
 * not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogOralExitConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    private DialogOralExitConfirmBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOralExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOralExitConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflating with false keeps the returned view as the layout root, not parent,
        // while parent still supplies LayoutParams; the manual addView then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_oral_exit_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOralExitConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_cancel is looked up before tv_delete, so if both are absent the exception names
        // tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayoutCompat, otherwise a
            // ClassCastException is thrown here.
            return new DialogOralExitConfirmBinding((LinearLayoutCompat) rootView, tvCancel, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
