/*
 * Exposes the views of the dialog_bottom_goods_name layout, an EditText, a RecyclerView and two
 * TextViews under a LinearLayout root, as final fields. bind is the single place where instances
 * are built. It looks up edt_name, rv_history, tv_cancle and tv_confirm in that order, stops at
 * the first missing one and throws naming it, so an instance either has all four views or is never
 * created. The inflate overloads only inflate the layout and then delegate to bind.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class DialogBottomGoodsNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed EditText, so the layout's edt_name element must be an EditText or a subclass of it;
     * any other type fails the assignment in bind.
     */
    @NonNull
    public final EditText edtName;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvConfirm;

    private DialogBottomGoodsNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
                                         @NonNull RecyclerView rvHistory, @NonNull TextView tvCancle,
                                         @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.edtName = edtName;
        this.rvHistory = rvHistory;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomGoodsNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomGoodsNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is used only for layout params here. Attachment, if requested, is a separate
        // addView, so the returned binding wraps this layout's root.
        View root = inflater.inflate(R.layout.dialog_bottom_goods_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomGoodsNameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress; breaking out leaves it set to the view that was not
        // found, and the throw below turns it into a resource name.
        missingId: {
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogBottomGoodsNameBinding((LinearLayout) rootView, edtName, rvHistory, tvCancle,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of inflate and bind never receive a binding
        // with a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
