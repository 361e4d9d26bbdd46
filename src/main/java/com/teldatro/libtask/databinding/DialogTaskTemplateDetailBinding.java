/*
 * Inflates or wraps the dialog_task_template_detail layout and returns an object holding its
 * LinearLayout root plus one ImageView and four TextViews, each found by id. The one-argument
 * inflate calls the three-argument one, which inflates the layout and then calls bind. Only bind
 * creates instances, and it does so after every lookup has succeeded.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class DialogTaskTemplateDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvLooperFrequency;

    @NonNull
    public final TextView tvLooperObject;

    @NonNull
    public final TextView tvStartEndTime;

    @NonNull
    public final TextView tvTitle;

    private DialogTaskTemplateDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvLooperFrequency,
            @NonNull TextView tvLooperObject, @NonNull TextView tvStartEndTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvLooperFrequency = tvLooperFrequency;
        this.tvLooperObject = tvLooperObject;
        this.tvStartEndTime = tvStartEndTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, and bind needs that root for its cast to LinearLayout. The parent, if
        // any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_task_template_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskTemplateDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before it searches, so when a search returns null and control breaks
        // out of the block, id still names the view that was not found. The five ids are checked
        // in the order iv_close, tv_looper_frequency, tv_looper_object, tv_start_end_time,
        // tv_title, and only the first absent one is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_looper_frequency;
            TextView tvLooperFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvLooperFrequency == null) {
                break missingId;
            }

            id = R.id.tv_looper_object;
            TextView tvLooperObject = ViewBindings.findChildViewById(rootView, id);
            if (tvLooperObject == null) {
                break missingId;
            }

            id = R.id.tv_start_end_time;
            TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartEndTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogTaskTemplateDetailBinding((LinearLayout) rootView, ivClose,
                    tvLooperFrequency, tvLooperObject, tvStartEndTime, tvTitle);
        }
        // getResourceName yields the full package:type/entry form, so a layout lacking
        // tv_looper_object produces the message "Missing required view with ID:
        // <package>:id/tv_looper_object".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
