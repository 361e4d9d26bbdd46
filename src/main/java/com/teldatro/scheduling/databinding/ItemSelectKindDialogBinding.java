/*
 * Gives typed access to the views of the item_select_kind_dialog layout: three TextViews, a
 * FrameLayout and a WheelView under a LinearLayout root. Every path to an instance runs through
 * bind, called directly or after either inflate overload. bind returns a binding only when all
 * five children are found, so every public field is set and stays fixed for the life of the
 * binding. Callers read and change the views through these fields and getRoot.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;
import com.teldatro.widget.wheelview.WheelView;

public final class ItemSelectKindDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listCancelTv;

    @NonNull
    public final TextView listConfirmTv;

    @NonNull
    public final TextView listTitleTv;

    @NonNull
    public final FrameLayout llWheel;

    @NonNull
    public final WheelView wheelviewDialog;

    /**
     * Private, so the only way to get an instance is through bind after its lookups have
     * succeeded.
     */
    private ItemSelectKindDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView listCancelTv, @NonNull TextView listConfirmTv,
            @NonNull TextView listTitleTv, @NonNull FrameLayout llWheel,
            @NonNull WheelView wheelviewDialog) {
        this.rootView = rootView;
        this.listCancelTv = listCancelTv;
        this.listConfirmTv = listConfirmTv;
        this.listTitleTv = listTitleTv;
        this.llWheel = llWheel;
        this.wheelviewDialog = wheelviewDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectKindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectKindDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false here because with true it would return the parent instead of the
        // layout root. Adding the view by hand keeps root as the LinearLayout that bind casts. A
        // null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_select_kind_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectKindDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order written. The first one that returns null breaks out of the
        // block with id still naming that view. The ids after it are not checked, so the error
        // reports only the first missing view.
        missingId: {
            id = R.id.list_cancel_tv;
            TextView listCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (listCancelTv == null) {
                break missingId;
            }

            id = R.id.list_confirm_tv;
            TextView listConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (listConfirmTv == null) {
                break missingId;
            }

            id = R.id.list_title_tv;
            TextView listTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (listTitleTv == null) {
                break missingId;
            }

            id = R.id.ll_wheel;
            FrameLayout llWheel = ViewBindings.findChildViewById(rootView, id);
            if (llWheel == null) {
                break missingId;
            }

            id = R.id.wheelview_dialog;
            WheelView wheelviewDialog = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewDialog == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root view here
            // throws ClassCastException.
            return new ItemSelectKindDialogBinding((LinearLayout) rootView, listCancelTv,
                    listConfirmTv, listTitleTv, llWheel, wheelviewDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
