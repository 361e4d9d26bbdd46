/*
 * Gives typed access to the fourteen views of the item_video_scan_view layout. An inflate overload
 * builds the tree and passes its root to bind. bind finds each view by id, stops at the first one
 * absent, and otherwise hands all of them with the root to the private constructor. Several ids,
 * such as bottom_layout, detail_iv and video_loading, also appear in ItemVideoScanBinding. Each
 * lookup is scoped to the rootView passed in, so the same id in two layouts does not collide.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.PlayTextureView;
import com.dallalix.lib_video.widget.VideoLoadingView;

/**
 * Immutable: fields are final and assigned once, so each inflation of the layout needs its own
 * binding.
 */
public final class ItemVideoScanViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView detailIv;

    /**
     * Its type comes from a separate package; a layout that declares another class under
     * device_cost_view makes bind throw ClassCastException at the lookup.
     */
    @NonNull
    public final DeviceCostView deviceCostView;

    @NonNull
    public final AppCompatTextView deviceCountTv;

    @NonNull
    public final AppCompatTextView deviceName;

    @NonNull
    public final AppCompatCheckBox favorIv;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final PlayTextureView playTextureView;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final ImageButton videoContainerBottomZoomin;

    @NonNull
    public final FrameLayout videoFrameLayout;

    @NonNull
    public final VideoLoadingView videoLoading;

    @NonNull
    public final ImageButton videoMbPlay;

    @NonNull
    public final AppCompatTextView videoQuickCapture;

    /**
     * Private so that only bind, after confirming each view exists, can create an instance;
     * parameter order must match the argument order of the new call in bind.
     */
    private ItemVideoScanViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull ImageView detailIv,
            @NonNull DeviceCostView deviceCostView, @NonNull AppCompatTextView deviceCountTv,
            @NonNull AppCompatTextView deviceName, @NonNull AppCompatCheckBox favorIv,
            @NonNull ImageView ivCover, @NonNull PlayTextureView playTextureView,
            @NonNull RelativeLayout rlVideo, @NonNull ImageButton videoContainerBottomZoomin,
            @NonNull FrameLayout videoFrameLayout, @NonNull VideoLoadingView videoLoading,
            @NonNull ImageButton videoMbPlay, @NonNull AppCompatTextView videoQuickCapture) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.detailIv = detailIv;
        this.deviceCostView = deviceCostView;
        this.deviceCountTv = deviceCountTv;
        this.deviceName = deviceName;
        this.favorIv = favorIv;
        this.ivCover = ivCover;
        this.playTextureView = playTextureView;
        this.rlVideo = rlVideo;
        this.videoContainerBottomZoomin = videoContainerBottomZoomin;
        this.videoFrameLayout = videoFrameLayout;
        this.videoLoading = videoLoading;
        this.videoMbPlay = videoMbPlay;
        this.videoQuickCapture = videoQuickCapture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind; every public field is a view found under it.
        return rootView;
    }

    @NonNull
    public static ItemVideoScanViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and the root's layout_ attributes have no container to
        // produce LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoScanViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build the root's LayoutParams; attachToRoot
        // stays false so the returned view is the item root that bind needs.
        View root = inflater.inflate(R.layout.item_video_scan_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the view is attached
            // before bind, so it remains attached if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoScanViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.detail_iv;
            ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
            if (detailIv == null) {
                break missingId;
            }

            id = R.id.device_cost_view;
            DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
            if (deviceCostView == null) {
                break missingId;
            }

            id = R.id.device_count_tv;
            AppCompatTextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceCountTv == null) {
                break missingId;
            }

            id = R.id.device_name;
            AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.favor_iv;
            AppCompatCheckBox favorIv = ViewBindings.findChildViewById(rootView, id);
            if (favorIv == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // A PlayTextureView must sit under this id; another view class fails the lookup's cast
            // with ClassCastException before the null check.
            id = R.id.play_texture_view;
            PlayTextureView playTextureView = ViewBindings.findChildViewById(rootView, id);
            if (playTextureView == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_zoomin;
            ImageButton videoContainerBottomZoomin = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomZoomin == null) {
                break missingId;
            }

            id = R.id.video_frame_layout;
            FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoFrameLayout == null) {
                break missingId;
            }

            id = R.id.video_loading;
            VideoLoadingView videoLoading = ViewBindings.findChildViewById(rootView, id);
            if (videoLoading == null) {
                break missingId;
            }

            id = R.id.video_mb_play;
            ImageButton videoMbPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoMbPlay == null) {
                break missingId;
            }

            id = R.id.video_quick_capture;
            AppCompatTextView videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
            if (videoQuickCapture == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen lookups succeed, so a root that is not
            // a ConstraintLayout fails here, not with the missing-view message.
            return new ItemVideoScanViewBinding((ConstraintLayout) rootView, bottomLayout, detailIv,
                    deviceCostView, deviceCountTv, deviceName, favorIv, ivCover, playTextureView,
                    rlVideo, videoContainerBottomZoomin, videoFrameLayout, videoLoading,
                    videoMbPlay, videoQuickCapture);
        }
        // Converts the failing id into its package:type/entry resource name, such as one ending in
        // id/iv_cover when iv_cover is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
