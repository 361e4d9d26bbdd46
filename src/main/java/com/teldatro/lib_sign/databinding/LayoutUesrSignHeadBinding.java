/*
 * Wraps the layout_uesr_sign_head tree, whose root is a LinearLayout, and exposes typed references
 * to one CircularImageView and five TextViews. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by id in a fixed order and creates the immutable
 * holder only when all six are present. A missing child stops the lookup at that point and becomes
 * a NullPointerException naming the id, so a binding that is returned never has a null field.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.lib_sign.R;

/** A view binding class for the layout 'layout_uesr_sign_head.xml'. */
public final class LayoutUesrSignHeadBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout; bind fills it by casting the view it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularImageView signDetailUsericon;

    @NonNull
    public final TextView tvAttendanceErrorNum;

    @NonNull
    public final TextView tvAttendanceNormalNum;

    @NonNull
    public final TextView tvNeedAttendanceNum;

    @NonNull
    public final TextView tvSignTime;

    @NonNull
    public final TextView tvUserName;

    private LayoutUesrSignHeadBinding(
            @NonNull LinearLayout rootView,
            @NonNull CircularImageView signDetailUsericon,
            @NonNull TextView tvAttendanceErrorNum,
            @NonNull TextView tvAttendanceNormalNum,
            @NonNull TextView tvNeedAttendanceNum,
            @NonNull TextView tvSignTime,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.signDetailUsericon = signDetailUsericon;
        this.tvAttendanceErrorNum = tvAttendanceErrorNum;
        this.tvAttendanceNormalNum = tvAttendanceNormalNum;
        this.tvNeedAttendanceNum = tvNeedAttendanceNum;
        this.tvSignTime = tvSignTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUesrSignHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUesrSignHeadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView by hand keeps the returned view the layout's own root
        // rather than parent, which is what bind needs. Parent still supplies layout params. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_uesr_sign_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUesrSignHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first missing view.
        int id;
        missingId: {
            // The lookups run in this order and only the first absent id is reported. For example,
            // if both tv_sign_time and tv_user_name are missing, the exception names tv_sign_time
            // and tv_user_name is never checked.
            id = R.id.sign_detail_usericon;
            CircularImageView signDetailUsericon = ViewBindings.findChildViewById(rootView, id);
            if (signDetailUsericon == null) {
                break missingId;
            }

            id = R.id.tv_attendance_error_num;
            TextView tvAttendanceErrorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceErrorNum == null) {
                break missingId;
            }

            id = R.id.tv_attendance_normal_num;
            TextView tvAttendanceNormalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceNormalNum == null) {
                break missingId;
            }

            id = R.id.tv_need_attendance_num;
            TextView tvNeedAttendanceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedAttendanceNum == null) {
                break missingId;
            }

            id = R.id.tv_sign_time;
            TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSignTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The cast runs only after all six children were found. A root that is not a
            // LinearLayout therefore throws ClassCastException instead of the missing-view error.
            return new LayoutUesrSignHeadBinding((LinearLayout) rootView, signDetailUsericon,
                    tvAttendanceErrorNum, tvAttendanceNormalNum, tvNeedAttendanceNum, tvSignTime,
                    tvUserName);
        }
        // getResourceName returns the full package:type/entry form. A missing
        // tv_attendance_normal_num therefore gives a message ending in
        // id/tv_attendance_normal_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
