/*
 * Binds the views of the activity_camera_v2 layout to typed fields, so callers can reach each
 * child without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or calls bind directly on a root it already
 * has. bind looks up thirty required children by resource id and throws if any is absent.
 * Otherwise it passes them, with the root, to the private constructor, which stores each in a
 * final field. getRoot returns that ConstraintLayout root.
 */
package com.teldatro.camrea.secend.databinding;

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
import com.teldatro.camrea.secend.R;
import com.teldatro.camrea.secend.view.CustomGestureDetectorView;
import com.teldatro.widget.CircularProgress;

public final class ActivityCameraV2Binding implements ViewBinding {
    /**
     * The root of the inflated layout is kept private and reached only through getRoot, while the
     * child fields below are public so callers read them directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLogoLayout;

    /**
     * This is the CameraX preview surface from androidx.camera.view; because it is required, a
     * layout without R.id.camera_preview fails in bind instead of at first use.
     */
    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final TextView commitTv;

    @NonNull
    public final CircularProgress cp;

    /**
     * It is typed as the app's CustomGestureDetectorView, so the view with id custom_view must be
     * that class or a subclass of it.
     */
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
     * ivTakePhoto and sivTempAlbum are ShapeableImageView rather than plain ImageView, so the
     * layout must declare the material class for both ids.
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
     * It is declared as a plain View, so a view of any class with id view_bottom satisfies the
     * lookup.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final ImageView wdzLogoIv;

    /**
     * Parameters are assigned in the order bind passes them. Many share a type, such as the eleven
     * TextViews, so swapping two arguments would still compile but would bind the wrong widgets.
     */
    private ActivityCameraV2Binding(@NonNull ConstraintLayout rootView,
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, not a copy and not a wrapper.
        return rootView;
    }

    @NonNull
    public static ActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params for the root, so
        // the root's layout_ attributes from the XML are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that it generates layout params for the root, but attachToRoot
        // is false so the view is added below only on request; with attachToParent true the parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_camera_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation alone does not verify the required children; bind performs that check and
        // builds the instance.
        return bind(root);
    }

    /**
     * Accepts a root from any source, not just inflate, but that root must be a ConstraintLayout
     * and must contain every required id.
     */
    @NonNull
    public static ActivityCameraV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // In this labelled block, a failed lookup breaks out past the return, leaving id set to
        // the failing resource id for the error code after the block.
        missingId: {
            id = R.id.bottom_logo_layout;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view carries the id.
            LinearLayout bottomLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLogoLayout == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            // The generic result is cast to the declared type on assignment, so a view with the
            // right id but an unrelated class throws ClassCastException here rather than taking
            // the missing-id path.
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
            // This is the last lookup; reaching the return below means all thirty children were
            // found.
            ImageView wdzLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (wdzLogoIv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a
            // ConstraintLayout, even when every child was found; the arguments follow the
            // constructor's parameter order exactly.
            return new ActivityCameraV2Binding((ConstraintLayout) rootView, bottomLogoLayout,
                    cameraPreview, commitTv, cp, customView, deptNameTv, flashIv, ivBack,
                    ivResultPreview, ivStopVideo, ivSwitchCamera, ivTakePhoto, llAlbum, llPhotoVideo,
                    llStartShop, llTakePhoto, llTitle, llWatermark, reTakeTv, sivTempAlbum,
                    tagZoomTv, tvAddress, tvCountdownTimer, tvDate, tvPhoto, tvTitle, tvVideo,
                    userTv, viewBottom, wdzLogoIv);
        }
        // id still holds the value set just before the failed lookup, so getResourceName yields
        // that entry's full package:type/entry name. For example, if tv_date (checked 24th) and
        // user_tv (checked 28th) are both absent, tv_date is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the message prefix plus that name and propagates out of
        // bind, and so also out of both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
