/*
 * Holds typed references to the views of the activity_cruise_sign layout, so callers can reach
 * them without their own lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind finds each required child by id in a fixed order and stops at the
 * first one absent, throwing with that id's resource name. Only when all thirty children are
 * present does bind call the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.camrea.secend.view.CustomGestureDetectorView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircularProgress;

public final class ActivityCruiseSignBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot. Its type is fixed by the
     * cast in bind, so a tree whose root is not a ConstraintLayout fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here down is a child view that bind located by the id matching its
     * name, for example bottomLogoLayout from R.id.bottom_logo_layout. All are final, so a binding
     * keeps the views it was built with.
     */
    @NonNull
    public final LinearLayout bottomLogoLayout;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final TextView commitTv;

    @NonNull
    public final CircularProgress cp;

    @NonNull
    public final CustomGestureDetectorView customView;

    @NonNull
    public final TextView deptNameTv;

    @NonNull
    public final ImageView flashIv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivResultPreview;

    @NonNull
    public final ImageView ivStopVideo;

    @NonNull
    public final ImageView ivSwitchCamera;

    /**
     * Declared as ShapeableImageView, so the generic lookup in bind casts to that type on
     * assignment; a view with this id of a plainer type would throw ClassCastException there.
     */
    @NonNull
    public final ShapeableImageView ivTakePhoto;

    @NonNull
    public final LinearLayout llAlbum;

    @NonNull
    public final LinearLayout llPhotoVideo;

    @NonNull
    public final LinearLayout llStartShop;

    @NonNull
    public final LinearLayout llTakePhoto;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llWatermark;

    @NonNull
    public final TextView reTakeTv;

    @NonNull
    public final ShapeableImageView sivTempAlbum;

    @NonNull
    public final TextView tagZoomTv;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCountdownTimer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView userTv;

    /**
     * Typed as plain View, so any kind of view carrying R.id.view_bottom satisfies bind.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final ImageView wdzLogoIv;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup succeeded. Arguments are positional and many share a type such as TextView or
     * LinearLayout. Reordering them here or in bind still compiles but wires views to the wrong
     * fields; both lists follow the field names alphabetically.
     */
    private ActivityCruiseSignBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomLogoLayout, @NonNull PreviewView cameraPreview,
            @NonNull TextView commitTv, @NonNull CircularProgress cp,
            @NonNull CustomGestureDetectorView customView, @NonNull TextView deptNameTv,
            @NonNull ImageView flashIv, @NonNull ImageView ivBack,
            @NonNull ImageView ivResultPreview, @NonNull ImageView ivStopVideo,
            @NonNull ImageView ivSwitchCamera, @NonNull ShapeableImageView ivTakePhoto,
            @NonNull LinearLayout llAlbum, @NonNull LinearLayout llPhotoVideo,
            @NonNull LinearLayout llStartShop, @NonNull LinearLayout llTakePhoto,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llWatermark,
            @NonNull TextView reTakeTv, @NonNull ShapeableImageView sivTempAlbum,
            @NonNull TextView tagZoomTv, @NonNull TextView tvAddress,
            @NonNull TextView tvCountdownTimer, @NonNull TextView tvDate, @NonNull TextView tvPhoto,
            @NonNull TextView tvTitle, @NonNull TextView tvVideo, @NonNull TextView userTv,
            @NonNull View viewBottom, @NonNull ImageView wdzLogoIv) {
        this.rootView = rootView;
        this.bottomLogoLayout = bottomLogoLayout;
        this.cameraPreview = cameraPreview;
        this.commitTv = commitTv;
        this.cp = cp;
        this.customView = customView;
        this.deptNameTv = deptNameTv;
        this.flashIv = flashIv;
        this.ivBack = ivBack;
        this.ivResultPreview = ivResultPreview;
        this.ivStopVideo = ivStopVideo;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivTakePhoto = ivTakePhoto;
        this.llAlbum = llAlbum;
        this.llPhotoVideo = llPhotoVideo;
        this.llStartShop = llStartShop;
        this.llTakePhoto = llTakePhoto;
        this.llTitle = llTitle;
        this.llWatermark = llWatermark;
        this.reTakeTv = reTakeTv;
        this.sivTempAlbum = sivTempAlbum;
        this.tagZoomTv = tagZoomTv;
        this.tvAddress = tvAddress;
        this.tvCountdownTimer = tvCountdownTimer;
        this.tvDate = tvDate;
        this.tvPhoto = tvPhoto;
        this.tvTitle = tvTitle;
        this.tvVideo = tvVideo;
        this.userTv = userTv;
        this.viewBottom = viewBottom;
        this.wdzLogoIv = wdzLogoIv;
    }

    /**
     * Returns the same view bind received, already narrowed to ConstraintLayout, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater does not turn the XML root's layout attributes into
     * LayoutParams for a container.
     */
    @NonNull
    public static ActivityCruiseSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so inflate returns the layout's own root rather
     * than the parent, which is what bind must receive. Passing the parent still lets
     * LayoutInflater build the root's LayoutParams for that parent type; a requested attach is
     * done afterwards with addView.
     */
    @NonNull
    public static ActivityCruiseSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cruise_sign, parent, false);
        // attachToParent true needs a non-null parent, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root carries these ids, not only on roots from inflate. Lookups run
     * in alphabetical order of field name, which decides what gets reported: if both cp and
     * tv_date were absent, the break happens at cp, so the message names cp.
     */
    @NonNull
    public static ActivityCruiseSignBinding bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its id.
        int id;
        // id is declared outside this block so that after a break it still holds the id whose
        // lookup returned null. Each break skips the return and falls through to the throw;
        // reaching the return means no lookup broke.
        missingId: {
            id = R.id.bottom_logo_layout;
            // findChildViewById searches below rootView and returns null when no view has the id;
            // the result is cast to the declared variable type on assignment.
            LinearLayout bottomLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLogoLayout == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.commit_tv;
            TextView commitTv = ViewBindings.findChildViewById(rootView, id);
            if (commitTv == null) {
                break missingId;
            }

            id = R.id.cp;
            CircularProgress cp = ViewBindings.findChildViewById(rootView, id);
            if (cp == null) {
                break missingId;
            }

            id = R.id.custom_view;
            CustomGestureDetectorView customView = ViewBindings.findChildViewById(rootView, id);
            if (customView == null) {
                break missingId;
            }

            id = R.id.dept_name_tv;
            TextView deptNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deptNameTv == null) {
                break missingId;
            }

            id = R.id.flash_iv;
            ImageView flashIv = ViewBindings.findChildViewById(rootView, id);
            if (flashIv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_result_preview;
            ImageView ivResultPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivResultPreview == null) {
                break missingId;
            }

            id = R.id.iv_stop_video;
            ImageView ivStopVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivStopVideo == null) {
                break missingId;
            }

            id = R.id.iv_switch_camera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.iv_take_photo;
            ShapeableImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePhoto == null) {
                break missingId;
            }

            id = R.id.ll_album;
            LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
            if (llAlbum == null) {
                break missingId;
            }

            id = R.id.ll_photo_video;
            LinearLayout llPhotoVideo = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoVideo == null) {
                break missingId;
            }

            id = R.id.ll_start_shop;
            LinearLayout llStartShop = ViewBindings.findChildViewById(rootView, id);
            if (llStartShop == null) {
                break missingId;
            }

            id = R.id.ll_take_photo;
            LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (llTakePhoto == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_watermark;
            LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
            if (llWatermark == null) {
                break missingId;
            }

            id = R.id.re_take_tv;
            TextView reTakeTv = ViewBindings.findChildViewById(rootView, id);
            if (reTakeTv == null) {
                break missingId;
            }

            id = R.id.siv_temp_album;
            ShapeableImageView sivTempAlbum = ViewBindings.findChildViewById(rootView, id);
            if (sivTempAlbum == null) {
                break missingId;
            }

            id = R.id.tag_zoom_tv;
            TextView tagZoomTv = ViewBindings.findChildViewById(rootView, id);
            if (tagZoomTv == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_countdown_timer;
            TextView tvCountdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTimer == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.user_tv;
            TextView userTv = ViewBindings.findChildViewById(rootView, id);
            if (userTv == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.wdz_logo_iv;
            ImageView wdzLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (wdzLogoIv == null) {
                break missingId;
            }

            // bind accepts any View, so the root cast is checked only at runtime. A root of
            // another type throws ClassCastException here even after all thirty lookups succeed.
            return new ActivityCruiseSignBinding((ConstraintLayout) rootView, bottomLogoLayout,
                    cameraPreview, commitTv, cp, customView, deptNameTv, flashIv, ivBack,
                    ivResultPreview, ivStopVideo, ivSwitchCamera, ivTakePhoto, llAlbum, llPhotoVideo,
                    llStartShop, llTakePhoto, llTitle, llWatermark, reTakeTv, sivTempAlbum, tagZoomTv,
                    tvAddress, tvCountdownTimer, tvDate, tvPhoto, tvTitle, tvVideo, userTv, viewBottom,
                    wdzLogoIv);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name. For
        // example, the message ends in id/commit_tv when commitTv was the lookup that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull result true for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
