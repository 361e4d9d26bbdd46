/*
 * Binds the views of the dialog_spot_check_detail layout to typed final fields: two image views, a
 * RecyclerView and a title TextView. Callers either call inflate, which builds the view tree and
 * hands its root to bind, or call bind directly on a root they already have. bind returns an
 * instance only when every required id resolves; otherwise it throws a NullPointerException naming
 * the first id that did not resolve. The fields are final and set once in the private constructor,
 * so an instance always refers to the same views.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogSpotCheckDetailBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top-level element must be one, or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RecyclerView rvSpotCheckDetail;

    @NonNull
    public final TextView tvTitle;

    private DialogSpotCheckDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivStatus, @NonNull RecyclerView rvSpotCheckDetail,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivStatus = ivStatus;
        this.rvSpotCheckDetail = rvSpotCheckDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpotCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpotCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach because with attach it would return the parent; the
        // view is added by hand instead, which makes attachToParent true unusable with a null
        // parent.
        View root = inflater.inflate(R.layout.dialog_spot_check_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpotCheckDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before every lookup so that a break leaves it on the view that was
            // missing, which the code after the block turns into the error message.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.rv_spot_check_detail;
            RecyclerView rvSpotCheckDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvSpotCheckDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSpotCheckDetailBinding((LinearLayout) rootView, ivClose, ivStatus,
                    rvSpotCheckDetail, tvTitle);
        }
        // For example, a layout without iv_status passes the iv_close check, breaks at the second
        // check, and reports the resource name of R.id.iv_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
