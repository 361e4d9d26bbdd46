/*
 * Binds the sign_share_layout tree: a RelativeLayout root with one Button, two ImageViews and a
 * nested LinearLayout. Inflation always goes through bind, which checks the four children in the
 * order btn_share, iv_cancel, iv_share, ll_share and creates the holder only once every one is
 * found. The first absent id is turned into a NullPointerException naming it, and later ids are
 * not checked.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

/** A view binding class for the layout 'sign_share_layout.xml'. */
public final class SignShareLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llShare;

    private SignShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
            @NonNull ImageView ivCancel, @NonNull ImageView ivShare,
            @NonNull LinearLayout llShare) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.ivCancel = ivCancel;
        this.ivShare = ivShare;
        this.llShare = llShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, so the root
        // carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind requires to be
        // the RelativeLayout. With attachToParent true the caller must pass a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.sign_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignShareLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first missing view.
        int id;
        missingId: {
            id = R.id.btn_share;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // ll_share is found by id like the leaf views, so llShare refers to that container
            // itself. Its own children are not bound as separate fields unless they appear among
            // the ids above.
            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            return new SignShareLayoutBinding((RelativeLayout) rootView, btnShare, ivCancel, ivShare,
                    llShare);
        }
        // Reached only through a break, with id holding the last id assigned. For example, it
        // holds R.id.iv_share when btn_share and iv_cancel were found but iv_share was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
