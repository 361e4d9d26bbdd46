/*
 * Binds the dialog_workbench_order layout, rooted at a LinearLayout, to an object holding a
 * RecyclerView and two text views. The inflate overloads create the tree and pass its root to
 * bind. bind looks up recycle, tv_cancel and tv_confirm in order, and it either returns an
 * instance with all three set or throws, naming the first ID it could not find.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogWorkbenchOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RecyclerView found under the ID recycle.
     */
    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Reached only through bind, after its three null checks.
     */
    private DialogWorkbenchOrderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycle, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.recycle = recycle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkbenchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorkbenchOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with the attach flag false gives the root layout parameters for that
        // container without adding it; addView below adds it when asked.
        View root = inflater.inflate(R.layout.dialog_workbench_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkbenchOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The order of these checks decides which ID the exception names when several views are
        // absent.
        missingId: {
            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogWorkbenchOrderBinding((LinearLayout) rootView, recycle, tvCancel,
                    tvConfirm);
        }
        // Example: if tv_confirm alone is missing, recycle and tv_cancel are found, id holds
        // R.id.tv_confirm, and the NullPointerException message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
