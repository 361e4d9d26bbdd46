/*
 * Binds the pop_user_more_operations layout to typed fields: a LinearLayout root holding four
 * LinearLayout containers plus one image view and one text view. inflate creates the view tree and
 * passes it to bind. bind checks six ids in a fixed order and throws, naming the first one absent,
 * so the private constructor only ever receives non-null views. All references are final and
 * belong to that single tree.
 */
package com.teldatro.lib_contacts.databinding;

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

import com.teldatro.lib_contacts.R;

/**
 * {@link ViewBinding} for {@link LinearLayout}.
 */
public final class PopUserMoreOperationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFreeze;

    /**
     * Like the other LinearLayout fields, the view found under this id must actually be a
     * LinearLayout, because the generic lookup result is cast on assignment in bind.
     */
    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llFreeze;

    @NonNull
    public final LinearLayout llResign;

    @NonNull
    public final LinearLayout llTransfer;

    @NonNull
    public final TextView tvFreeze;

    private PopUserMoreOperationsBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivFreeze, @NonNull LinearLayout llDelete,
                                         @NonNull LinearLayout llFreeze, @NonNull LinearLayout llResign,
                                         @NonNull LinearLayout llTransfer, @NonNull TextView tvFreeze) {
        this.rootView = rootView;
        this.ivFreeze = ivFreeze;
        this.llDelete = llDelete;
        this.llFreeze = llFreeze;
        this.llResign = llResign;
        this.llTransfer = llTransfer;
        this.tvFreeze = tvFreeze;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUserMoreOperationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUserMoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps parent's layout params while leaving
        // attachment to the caller. If attachToParent is true and parent is null, the call fails
        // at addView.
        View root = inflater.inflate(R.layout.pop_user_more_operations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUserMoreOperationsBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order iv_freeze, ll_delete, ll_freeze, ll_resign, ll_transfer,
        // tv_freeze, each writing id first. If ll_resign is missing, the break leaves id at
        // ll_resign, ll_transfer and tv_freeze are never looked up, and the message names
        // ll_resign.
        missingId: {
            id = R.id.iv_freeze;
            ImageView ivFreeze = ViewBindings.findChildViewById(rootView, id);
            if (ivFreeze == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_freeze;
            LinearLayout llFreeze = ViewBindings.findChildViewById(rootView, id);
            if (llFreeze == null) {
                break missingId;
            }

            id = R.id.ll_resign;
            LinearLayout llResign = ViewBindings.findChildViewById(rootView, id);
            if (llResign == null) {
                break missingId;
            }

            id = R.id.ll_transfer;
            LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
            if (llTransfer == null) {
                break missingId;
            }

            id = R.id.tv_freeze;
            TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeze == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PopUserMoreOperationsBinding((LinearLayout) rootView, ivFreeze, llDelete,
                    llFreeze, llResign, llTransfer, tvFreeze);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
