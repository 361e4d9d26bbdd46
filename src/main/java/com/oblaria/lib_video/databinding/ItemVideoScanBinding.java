/*
 * Wraps the item_video_scan layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up twenty-nine views by id in a fixed order and passes them, with the root, to the
 * private constructor. Because bind returns only after every lookup succeeds, each public field is
 * non-null for the life of the binding and points into the same tree that getRoot returns. A
 * binding holds no other state, so binding the same root twice yields two objects whose fields
 * point at the same views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.gestures.GLTextureView;
import com.dallalix.lib_video.widget.VideoLoadingView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a re-inflated layout
 * needs a new binding rather than an update to this one.
 */
public final class ItemVideoScanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose covariant return type lets callers use
     * it as a ConstraintLayout without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView detailIv;

    @NonNull
    public final AppCompatTextView deviceName;

    @NonNull
    public final AppCompatCheckBox favorIv;

    /**
     * Declared with a type from a separate package; if the layout puts a view of another class
     * under gl_texture_view, bind fails with a ClassCastException at the lookup rather than with
     * the missing-view message.
     */
    @NonNull
    public final GLTextureView glTextureView;

    @NonNull
    public final TextView scaleTv;

    @NonNull
    public final RelativeLayout videoContainerBottom;

    @NonNull
    public final AppCompatCheckBox videoContainerBottomAudio;

    @NonNull
    public final ImageButton videoContainerBottomPause;

    @NonNull
    public final TextView videoContainerBottomPicrec;

    @NonNull
    public final TextView videoContainerBottomResolution;

    @NonNull
    public final AppCompatTextView videoContainerBottomSnapshot;

    @NonNull
    public final ImageButton videoContainerBottomTalkback;

    @NonNull
    public final ImageButton videoContainerBottomVolume;

    @NonNull
    public final ImageButton videoContainerBottomZoomin;

    @NonNull
    public final LinearLayout videoContainerPtz;

    @NonNull
    public final FrameLayout videoFrameLayout;

    @NonNull
    public final ImageButton videoHistoryBtn;

    /**
     * Like every other field, this one is guaranteed non-null only because bind refuses to build a
     * binding when video_loading is absent.
     */
    @NonNull
    public final VideoLoadingView videoLoading;

    @NonNull
    public final ImageButton videoMbPlay;

    @NonNull
    public final AppCompatCheckBox videoMendianDeviceManager;

    @NonNull
    public final TextView videoPtzSpeed;

    @NonNull
    public final ImageButton videoPtzSwitch;

    @NonNull
    public final AppCompatTextView videoQuickCapture;

    @NonNull
    public final ImageButton videoSpan;

    @NonNull
    public final ImageButton videoVideoPtzDown;

    @NonNull
    public final ImageButton videoVideoPtzLeft;

    @NonNull
    public final ImageButton videoVideoPtzRight;

    @NonNull
    public final ImageButton videoVideoPtzUp;

    /**
     * Private, so a binding can only come from bind, which has already checked that every argument
     * was found under rootView; the constructor itself checks nothing and relies on that contract.
     */
    private ItemVideoScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull ImageView detailIv,
            @NonNull AppCompatTextView deviceName, @NonNull AppCompatCheckBox favorIv,
            @NonNull GLTextureView glTextureView, @NonNull TextView scaleTv,
            @NonNull RelativeLayout videoContainerBottom,
            @NonNull AppCompatCheckBox videoContainerBottomAudio,
            @NonNull ImageButton videoContainerBottomPause,
            @NonNull TextView videoContainerBottomPicrec,
            @NonNull TextView videoContainerBottomResolution,
            @NonNull AppCompatTextView videoContainerBottomSnapshot,
            @NonNull ImageButton videoContainerBottomTalkback,
            @NonNull ImageButton videoContainerBottomVolume,
            @NonNull ImageButton videoContainerBottomZoomin,
            @NonNull LinearLayout videoContainerPtz, @NonNull FrameLayout videoFrameLayout,
            @NonNull ImageButton videoHistoryBtn, @NonNull VideoLoadingView videoLoading,
            @NonNull ImageButton videoMbPlay,
            @NonNull AppCompatCheckBox videoMendianDeviceManager, @NonNull TextView videoPtzSpeed,
            @NonNull ImageButton videoPtzSwitch, @NonNull AppCompatTextView videoQuickCapture,
            @NonNull ImageButton videoSpan, @NonNull ImageButton videoVideoPtzDown,
            @NonNull ImageButton videoVideoPtzLeft, @NonNull ImageButton videoVideoPtzRight,
            @NonNull ImageButton videoVideoPtzUp) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.detailIv = detailIv;
        this.deviceName = deviceName;
        this.favorIv = favorIv;
        this.glTextureView = glTextureView;
        this.scaleTv = scaleTv;
        this.videoContainerBottom = videoContainerBottom;
        this.videoContainerBottomAudio = videoContainerBottomAudio;
        this.videoContainerBottomPause = videoContainerBottomPause;
        this.videoContainerBottomPicrec = videoContainerBottomPicrec;
        this.videoContainerBottomResolution = videoContainerBottomResolution;
        this.videoContainerBottomSnapshot = videoContainerBottomSnapshot;
        this.videoContainerBottomTalkback = videoContainerBottomTalkback;
        this.videoContainerBottomVolume = videoContainerBottomVolume;
        this.videoContainerBottomZoomin = videoContainerBottomZoomin;
        this.videoContainerPtz = videoContainerPtz;
        this.videoFrameLayout = videoFrameLayout;
        this.videoHistoryBtn = videoHistoryBtn;
        this.videoLoading = videoLoading;
        this.videoMbPlay = videoMbPlay;
        this.videoMendianDeviceManager = videoMendianDeviceManager;
        this.videoPtzSpeed = videoPtzSpeed;
        this.videoPtzSwitch = videoPtzSwitch;
        this.videoQuickCapture = videoQuickCapture;
        this.videoSpan = videoSpan;
        this.videoVideoPtzDown = videoVideoPtzDown;
        this.videoVideoPtzLeft = videoVideoPtzLeft;
        this.videoVideoPtzRight = videoVideoPtzRight;
        this.videoVideoPtzUp = videoVideoPtzUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view bind received, the top of the inflated tree under which every
        // public field was found.
        return rootView;
    }

    /**
     * Overload with no parent: nothing is attached, and the root's layout_ attributes have no
     * container to build LayoutParams from.
     */
    @NonNull
    public static ItemVideoScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * directly.
     */
    @NonNull
    public static ItemVideoScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. Passing parent still lets the inflater build
        // LayoutParams for the root, and the call returns the item's own root instead of parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.item_video_scan, parent, false);
        if (attachToParent) {
            // Added before bind runs, so if bind then throws, the partly usable view stays
            // attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding only if every required view is present under rootView. The first absent
     * id stops the search: id still holds that id at the break, so the exception names exactly the
     * view not found, and later ids are never checked.
     */
    @NonNull
    public static ItemVideoScanBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump to the single throw below with one break,
        // instead of repeating the error code after every check.
        missingId: {
            // id is reassigned before each lookup so that, at any break, it records the lookup
            // that failed.
            id = R.id.bottom_layout;
            // Returns null when nothing with this id exists under rootView; the generic result is
            // cast to the local's declared type, so a view of a different class here throws
            // ClassCastException instead of reaching the null check.
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Example: if the layout lacks detail_iv, bottom_layout is found, id becomes
            // R.id.detail_iv, the lookup yields null, and the break leaves id at R.id.detail_iv,
            // so the message ends in id/detail_iv.
            id = R.id.detail_iv;
            ImageView detailIv = ViewBindings.findChildViewById(rootView, id);
            if (detailIv == null) {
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

            id = R.id.gl_texture_view;
            GLTextureView glTextureView = ViewBindings.findChildViewById(rootView, id);
            if (glTextureView == null) {
                break missingId;
            }

            id = R.id.scale_tv;
            TextView scaleTv = ViewBindings.findChildViewById(rootView, id);
            if (scaleTv == null) {
                break missingId;
            }

            id = R.id.video_container_bottom;
            RelativeLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottom == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_audio;
            AppCompatCheckBox videoContainerBottomAudio = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomAudio == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_pause;
            ImageButton videoContainerBottomPause = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomPause == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_picrec;
            TextView videoContainerBottomPicrec = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomPicrec == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_resolution;
            TextView videoContainerBottomResolution = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomResolution == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_snapshot;
            AppCompatTextView videoContainerBottomSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomSnapshot == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_talkback;
            ImageButton videoContainerBottomTalkback = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomTalkback == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_volume;
            ImageButton videoContainerBottomVolume = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomVolume == null) {
                break missingId;
            }

            id = R.id.video_container_bottom_zoomin;
            ImageButton videoContainerBottomZoomin = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerBottomZoomin == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing: if both
            // video_container_ptz and video_ptz_speed are absent, only video_container_ptz appears
            // in the message.
            id = R.id.video_container_ptz;
            LinearLayout videoContainerPtz = ViewBindings.findChildViewById(rootView, id);
            if (videoContainerPtz == null) {
                break missingId;
            }

            id = R.id.video_frame_layout;
            FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoFrameLayout == null) {
                break missingId;
            }

            id = R.id.video_history_btn;
            ImageButton videoHistoryBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoHistoryBtn == null) {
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

            id = R.id.video_mendian_device_manager;
            AppCompatCheckBox videoMendianDeviceManager = ViewBindings.findChildViewById(rootView, id);
            if (videoMendianDeviceManager == null) {
                break missingId;
            }

            id = R.id.video_ptz_speed;
            TextView videoPtzSpeed = ViewBindings.findChildViewById(rootView, id);
            if (videoPtzSpeed == null) {
                break missingId;
            }

            id = R.id.video_ptz_switch;
            ImageButton videoPtzSwitch = ViewBindings.findChildViewById(rootView, id);
            if (videoPtzSwitch == null) {
                break missingId;
            }

            id = R.id.video_quick_capture;
            AppCompatTextView videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
            if (videoQuickCapture == null) {
                break missingId;
            }

            id = R.id.video_span;
            ImageButton videoSpan = ViewBindings.findChildViewById(rootView, id);
            if (videoSpan == null) {
                break missingId;
            }

            id = R.id.video_video_ptz_down;
            ImageButton videoVideoPtzDown = ViewBindings.findChildViewById(rootView, id);
            if (videoVideoPtzDown == null) {
                break missingId;
            }

            id = R.id.video_video_ptz_left;
            ImageButton videoVideoPtzLeft = ViewBindings.findChildViewById(rootView, id);
            if (videoVideoPtzLeft == null) {
                break missingId;
            }

            id = R.id.video_video_ptz_right;
            ImageButton videoVideoPtzRight = ViewBindings.findChildViewById(rootView, id);
            if (videoVideoPtzRight == null) {
                break missingId;
            }

            // Last check; reaching the return below means all twenty-nine lookups returned
            // non-null.
            id = R.id.video_video_ptz_up;
            ImageButton videoVideoPtzUp = ViewBindings.findChildViewById(rootView, id);
            if (videoVideoPtzUp == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after every lookup succeeds, so a root of
            // another type passes all checks and then fails here with ClassCastException.
            // Arguments must stay in the constructor's parameter order; twelve ImageButtons and
            // several TextViews share types, so a swapped pair would compile and wire the wrong
            // view to a field.
            return new ItemVideoScanBinding((ConstraintLayout) rootView, bottomLayout, detailIv,
                    deviceName, favorIv, glTextureView, scaleTv, videoContainerBottom,
                    videoContainerBottomAudio, videoContainerBottomPause, videoContainerBottomPicrec,
                    videoContainerBottomResolution, videoContainerBottomSnapshot,
                    videoContainerBottomTalkback, videoContainerBottomVolume,
                    videoContainerBottomZoomin, videoContainerPtz, videoFrameLayout,
                    videoHistoryBtn, videoLoading, videoMbPlay, videoMendianDeviceManager,
                    videoPtzSpeed, videoPtzSwitch, videoQuickCapture, videoSpan,
                    videoVideoPtzDown, videoVideoPtzLeft, videoVideoPtzRight, videoVideoPtzUp);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for a readable message; the local may reuse the label's name
        // because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException, in keeping with the @NonNull promise
        // on every field, instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
