/*
 * Binds the dialog_select_execute layout to an object holding its LinearLayout root, an ImageView
 * and a RecyclerView. The inflate overloads build the tree and pass it to bind, which looks up
 * both children by ID and throws instead of returning a partly filled binding.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogSelectExecuteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final RecyclerView rvExecuteUser;

    /**
     * Called only by bind, once iv_cancel and rv_execute_user have both been found.
     */
    private DialogSelectExecuteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCancel, @NonNull RecyclerView rvExecuteUser) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.rvExecuteUser = rvExecuteUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectExecuteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectExecuteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout parameters here; attaching happens through
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_execute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectExecuteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // iv_cancel is searched before rv_execute_user, so when both are missing the message names
        // iv_cancel.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.rv_execute_user;
            RecyclerView rvExecuteUser = ViewBindings.findChildViewById(rootView, id);
            if (rvExecuteUser == null) {
                break missingId;
            }

            return new DialogSelectExecuteBinding((LinearLayout) rootView, ivCancel,
                    rvExecuteUser);
        }
        // Example: if rv_execute_user is missing, id holds R.id.rv_execute_user at the break, and
        // getResourceName supplies its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
