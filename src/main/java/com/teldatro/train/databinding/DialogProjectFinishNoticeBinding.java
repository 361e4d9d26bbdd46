/*
 * Binds the dialog_project_finish_notice layout: a RelativeLayout root with two TextView fields
 * named as buttons, an ImageView, a LottieAnimationView and two notice text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind fetches all six children by id in a
 * fixed order and either builds an instance through the private constructor or throws, naming the
 * first id that was absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;

public final class DialogProjectFinishNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a TextView even though named as a button, so the layout must give this id a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnCheckCertificate;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivGoodJob;

    /**
     * A LottieAnimationView from the Lottie library, which is why this file imports
     * com.airbnb.lottie; any playback setup is left to callers.
     */
    @NonNull
    public final LottieAnimationView lavAnimation;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final TextView tvNoticeTitle;

    /**
     * Only bind calls this, after all six lookups have succeeded, so none of the stored views is
     * null.
     */
    private DialogProjectFinishNoticeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCheckCertificate, @NonNull TextView btnConfirm, @NonNull ImageView ivGoodJob,
            @NonNull LottieAnimationView lavAnimation, @NonNull TextView tvNoticeContent,
            @NonNull TextView tvNoticeTitle) {
        this.rootView = rootView;
        this.btnCheckCertificate = btnCheckCertificate;
        this.btnConfirm = btnConfirm;
        this.ivGoodJob = ivGoodJob;
        this.lavAnimation = lavAnimation;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProjectFinishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached view with no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProjectFinishNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false so the returned view is the notice root,
        // which bind casts; a true attachToParent then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_project_finish_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProjectFinishNoticeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run from btn_check_certificate through tv_notice_title; the first null breaks
        // here with id still set to that view, so later ones are never checked.
        missingId: {
            id = R.id.btn_check_certificate;
            TextView btnCheckCertificate = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckCertificate == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_good_job;
            ImageView ivGoodJob = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodJob == null) {
                break missingId;
            }

            id = R.id.lav_animation;
            // The result is assigned straight to the Lottie type; if the layout used a different
            // view class for this id the assignment would fail with a ClassCastException, not the
            // missing-view exception.
            LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lavAnimation == null) {
                break missingId;
            }

            id = R.id.tv_notice_content;
            TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new DialogProjectFinishNoticeBinding((RelativeLayout) rootView, btnCheckCertificate, btnConfirm,
                    ivGoodJob, lavAnimation, tvNoticeContent, tvNoticeTitle);
        }
        // The resource name replaces the bare integer so the error names the layout entry, such as
        // package:id/iv_good_job when that image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
