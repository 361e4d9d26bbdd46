/*
 * Binds item_than_record, a LinearLayout with two ImageViews, iv_pic and iv_status, and two
 * TextViews, tv_standard and tv_time, to typed fields. inflate builds the tree and hands its root
 * to bind. bind looks up the four ids in order and returns a binding only if all exist; otherwise
 * it throws, naming the first one missing.
 */
package com.teldatro.lib_display_than.databinding;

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

import com.teldatro.lib_display_than.R;

public final class ItemThanRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvStandard;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, after all four lookups succeed, so every field is non-null.
     */
    private ItemThanRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
            @NonNull ImageView ivStatus, @NonNull TextView tvStandard, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivStatus = ivStatus;
        this.tvStandard = tvStandard;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThanRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThanRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the returned view is the root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_than_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThanRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first null. If iv_status and tv_time are both missing, only
        // iv_status is reported.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_status;
            // Assigned as ImageView, so a view of another type under iv_status fails here with
            // ClassCastException.
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_standard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ItemThanRecordBinding((LinearLayout) rootView, ivPic, ivStatus, tvStandard,
                    tvTime);
        }
        // Converts the failing id to "package:id/entry" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
