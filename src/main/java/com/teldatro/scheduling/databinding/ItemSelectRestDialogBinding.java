/*
 * Gives typed access to the views of the item_select_rest_dialog layout. bind finds the same five
 * ids as ItemSelectKindDialogBinding (list_cancel_tv, list_confirm_tv, list_title_tv, ll_wheel,
 * wheelview_dialog), but inside a different layout. The inflate overloads create the view tree and
 * hand its root to bind. bind either returns a binding whose five fields and root are all
 * non-null, or throws.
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

public final class ItemSelectRestDialogBinding implements ViewBinding {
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

    private ItemSelectRestDialogBinding(@NonNull LinearLayout rootView,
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
    public static ItemSelectRestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectRestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, which keeps the returned view as the
        // layout root. The root is then attached by hand only when asked; in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.item_select_rest_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectRestDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before searching for it. If a search returns null, the break
        // leaves id pointing at exactly that view. For example, if ll_wheel is absent, the three
        // TextViews are found first, the break fires with id equal to R.id.ll_wheel, and
        // wheelview_dialog is never looked up.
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

            // Reached only after all five lookups succeed. rootView must be a LinearLayout for the
            // cast to work.
            return new ItemSelectRestDialogBinding((LinearLayout) rootView, listCancelTv,
                    listConfirmTv, listTitleTv, llWheel, wheelviewDialog);
        }
        // getResourceName turns the numeric id into its full resource name for the message. A
        // NullPointerException is thrown instead of returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
