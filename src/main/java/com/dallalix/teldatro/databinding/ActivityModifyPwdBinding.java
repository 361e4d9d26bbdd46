/*
 * Gives typed, non-null access to the views of the activity_modify_pwd layout, so callers do not
 * look each one up themselves. Both inflate overloads inflate the layout, attach the root to a
 * parent only when asked, and pass the root to bind. bind looks up fifteen child views by id, in
 * the order the fields are declared, and calls the private constructor only when every lookup
 * succeeds. A binding therefore never exists with a missing view. getRoot hands back the
 * LinearLayout root that holds them all.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

/**
 * Each view reference is final and set once in the constructor, so a binding reflects the view
 * tree as it was when bind ran.
 */
public final class ActivityModifyPwdBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed only through getRoot, the one method the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These three image views come from iv_level_high, iv_level_mid and iv_level_weak, and none
     * can be null because bind refuses to build a binding when a lookup fails.
     */
    @NonNull
    public final ShapeableImageView ivLevelHigh;

    @NonNull
    public final ShapeableImageView ivLevelMid;

    @NonNull
    public final ShapeableImageView ivLevelWeak;

    @NonNull
    public final LinearLayout llOldPwd;

    @NonNull
    public final Button modifyBtnSubmit;

    /**
     * The declared XEditText type must match the element used for modify_new_pwd in the layout, or
     * the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final XEditText modifyNewPwd;

    @NonNull
    public final XEditText modifyNewRetryPwd;

    @NonNull
    public final XEditText modifyOldPwd;

    @NonNull
    public final AppCompatImageView newPwdEyeImg;

    @NonNull
    public final AppCompatImageView oldPwdEyeImg;

    @NonNull
    public final AppCompatImageView retryPwdEyeImg;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTip;

    /**
     * This constructor is private, so instances come only from bind, after every reference has
     * been checked; the constructor stores its arguments without checking them.
     */
    private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView ivLevelHigh, @NonNull ShapeableImageView ivLevelMid,
            @NonNull ShapeableImageView ivLevelWeak, @NonNull LinearLayout llOldPwd,
            @NonNull Button modifyBtnSubmit, @NonNull XEditText modifyNewPwd,
            @NonNull XEditText modifyNewRetryPwd, @NonNull XEditText modifyOldPwd,
            @NonNull AppCompatImageView newPwdEyeImg, @NonNull AppCompatImageView oldPwdEyeImg,
            @NonNull AppCompatImageView retryPwdEyeImg, @NonNull TextView tvAccount,
            @NonNull TextView tvForgetPwd, @NonNull TextView tvLevel, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivLevelHigh = ivLevelHigh;
        this.ivLevelMid = ivLevelMid;
        this.ivLevelWeak = ivLevelWeak;
        this.llOldPwd = llOldPwd;
        this.modifyBtnSubmit = modifyBtnSubmit;
        this.modifyNewPwd = modifyNewPwd;
        this.modifyNewRetryPwd = modifyNewRetryPwd;
        this.modifyOldPwd = modifyOldPwd;
        this.newPwdEyeImg = newPwdEyeImg;
        this.oldPwdEyeImg = oldPwdEyeImg;
        this.retryPwdEyeImg = retryPwdEyeImg;
        this.tvAccount = tvAccount;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLevel = tvLevel;
        this.tvTip = tvTip;
    }

    /**
     * Returns the field bind received, and every bound field is a descendant of this view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout parameters for the root, so the root's
     * layout_width and layout_height attributes are not applied until it is placed in a container.
     */
    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters for the root; attachToRoot is false,
        // so any attaching happens in the branch below.
        View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, so
        // attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing, the root has already been added to
        // the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // that was not found. For example, if iv_level_weak is absent, the twelve lookups after it
        // never run.
        missingId: {
            id = R.id.iv_level_high;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no view carries the id.
            ShapeableImageView ivLevelHigh = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelHigh == null) {
                break missingId;
            }

            id = R.id.iv_level_mid;
            ShapeableImageView ivLevelMid = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelMid == null) {
                break missingId;
            }

            id = R.id.iv_level_weak;
            ShapeableImageView ivLevelWeak = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelWeak == null) {
                break missingId;
            }

            id = R.id.ll_old_pwd;
            LinearLayout llOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (llOldPwd == null) {
                break missingId;
            }

            id = R.id.modify_btn_submit;
            Button modifyBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (modifyBtnSubmit == null) {
                break missingId;
            }

            id = R.id.modify_new_pwd;
            XEditText modifyNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (modifyNewPwd == null) {
                break missingId;
            }

            id = R.id.modify_new_retry_pwd;
            XEditText modifyNewRetryPwd = ViewBindings.findChildViewById(rootView, id);
            if (modifyNewRetryPwd == null) {
                break missingId;
            }

            id = R.id.modify_old_pwd;
            XEditText modifyOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (modifyOldPwd == null) {
                break missingId;
            }

            id = R.id.new_pwd_eye_img;
            AppCompatImageView newPwdEyeImg = ViewBindings.findChildViewById(rootView, id);
            if (newPwdEyeImg == null) {
                break missingId;
            }

            id = R.id.old_pwd_eye_img;
            AppCompatImageView oldPwdEyeImg = ViewBindings.findChildViewById(rootView, id);
            if (oldPwdEyeImg == null) {
                break missingId;
            }

            id = R.id.retry_pwd_eye_img;
            AppCompatImageView retryPwdEyeImg = ViewBindings.findChildViewById(rootView, id);
            if (retryPwdEyeImg == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // This line is reached only when all fifteen lookups succeeded; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityModifyPwdBinding((LinearLayout) rootView, ivLevelHigh, ivLevelMid,
                    ivLevelWeak, llOldPwd, modifyBtnSubmit, modifyNewPwd, modifyNewRetryPwd,
                    modifyOldPwd, newPwdEyeImg, oldPwdEyeImg, retryPwdEyeImg, tvAccount,
                    tvForgetPwd, tvLevel, tvTip);
        }
        // Only a break reaches here; getResourceName turns the numeric id into a package:id/entry
        // name, so the earlier example's message ends in id/iv_level_weak.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
