/*
 * Binds the views of the activity_device_setting_more layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called directly on
 * a view inflated elsewhere. It looks up the 28 required ids in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. Otherwise it passes every found view
 * to the private constructor. The resulting object holds no mutable state: its fields are set once
 * and point at views inside the one layout root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private. So every public field below
 * is guaranteed non-null once an object exists.
 */
public final class ActivityDeviceSettingMoreBinding implements ViewBinding {
    /**
     * The layout root passed to bind, cast to LinearLayout. It is private and exposed only through
     * getRoot, so callers cannot swap it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView audioCv;

    @NonNull
    public final RelativeLayout audioRl;

    @NonNull
    public final SwitchButton audioSwitchBtn;

    @NonNull
    public final RelativeLayout bitrateRl;

    @NonNull
    public final TextView bitrateTv;

    /**
     * This field, relDisconnectionRestart and sbDisconnectionRestart come from the ids
     * card_disconnection_restart, rel_disconnection_restart and sb_disconnection_restart. Unlike
     * the other groups, the type abbreviation is a prefix here rather than a suffix.
     */
    @NonNull
    public final CardView cardDisconnectionRestart;

    @NonNull
    public final RelativeLayout decodeRateRl;

    @NonNull
    public final TextView decodeRateTv;

    @NonNull
    public final CardView defeatFlashCv;

    @NonNull
    public final RelativeLayout defeatFlashRl;

    @NonNull
    public final TextView defeatFlashTv;

    @NonNull
    public final RelativeLayout displayRl;

    @NonNull
    public final TextView displayTv;

    @NonNull
    public final RelativeLayout keyFrameRl;

    @NonNull
    public final TextView keyFrameTv;

    @NonNull
    public final CardView presetCv;

    @NonNull
    public final RelativeLayout presetRl;

    @NonNull
    public final SwitchButton presetSwitchBtn;

    @NonNull
    public final TextView qualityTagTv;

    @NonNull
    public final RelativeLayout relDisconnectionRestart;

    @NonNull
    public final SwitchButton sbDisconnectionRestart;

    /**
     * The only SeekBar in this binding. bind assigns whatever view carries
     * setting_quality_progress to this type, so a view of another class under that id fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final SeekBar settingQualityProgress;

    @NonNull
    public final RelativeLayout settingQualityRl;

    @NonNull
    public final TextView settingQualityTv;

    @NonNull
    public final CardView transferPageCv;

    @NonNull
    public final RelativeLayout transferPageRl;

    @NonNull
    public final TextView transferPageTv;

    @NonNull
    public final CardView videoCv;

    /**
     * Takes the root plus one argument per public field, in the same alphabetical order that bind
     * looks them up. Adding a view means keeping the field, this parameter list, the assignments
     * and the bind call aligned.
     */
    private ActivityDeviceSettingMoreBinding(@NonNull LinearLayout rootView, @NonNull CardView audioCv,
            @NonNull RelativeLayout audioRl, @NonNull SwitchButton audioSwitchBtn,
            @NonNull RelativeLayout bitrateRl, @NonNull TextView bitrateTv,
            @NonNull CardView cardDisconnectionRestart, @NonNull RelativeLayout decodeRateRl,
            @NonNull TextView decodeRateTv, @NonNull CardView defeatFlashCv,
            @NonNull RelativeLayout defeatFlashRl, @NonNull TextView defeatFlashTv,
            @NonNull RelativeLayout displayRl, @NonNull TextView displayTv,
            @NonNull RelativeLayout keyFrameRl, @NonNull TextView keyFrameTv,
            @NonNull CardView presetCv, @NonNull RelativeLayout presetRl,
            @NonNull SwitchButton presetSwitchBtn, @NonNull TextView qualityTagTv,
            @NonNull RelativeLayout relDisconnectionRestart, @NonNull SwitchButton sbDisconnectionRestart,
            @NonNull SeekBar settingQualityProgress, @NonNull RelativeLayout settingQualityRl,
            @NonNull TextView settingQualityTv, @NonNull CardView transferPageCv,
            @NonNull RelativeLayout transferPageRl, @NonNull TextView transferPageTv,
            @NonNull CardView videoCv) {
        this.rootView = rootView;
        this.audioCv = audioCv;
        this.audioRl = audioRl;
        this.audioSwitchBtn = audioSwitchBtn;
        this.bitrateRl = bitrateRl;
        this.bitrateTv = bitrateTv;
        this.cardDisconnectionRestart = cardDisconnectionRestart;
        this.decodeRateRl = decodeRateRl;
        this.decodeRateTv = decodeRateTv;
        this.defeatFlashCv = defeatFlashCv;
        this.defeatFlashRl = defeatFlashRl;
        this.defeatFlashTv = defeatFlashTv;
        this.displayRl = displayRl;
        this.displayTv = displayTv;
        this.keyFrameRl = keyFrameRl;
        this.keyFrameTv = keyFrameTv;
        this.presetCv = presetCv;
        this.presetRl = presetRl;
        this.presetSwitchBtn = presetSwitchBtn;
        this.qualityTagTv = qualityTagTv;
        this.relDisconnectionRestart = relDisconnectionRestart;
        this.sbDisconnectionRestart = sbDisconnectionRestart;
        this.settingQualityProgress = settingQualityProgress;
        this.settingQualityRl = settingQualityRl;
        this.settingQualityTv = settingQualityTv;
        this.transferPageCv = transferPageCv;
        this.transferPageRl = transferPageRl;
        this.transferPageTv = transferPageTv;
        this.videoCv = videoCv;
    }

    /**
     * Returns the same LinearLayout given to bind, typed narrower than View so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The caller then places getRoot()
     * in the view hierarchy itself, for example by passing it to setContentView.
     */
    @NonNull
    public static ActivityDeviceSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException after inflation has already happened.
     */
    @NonNull
    public static ActivityDeviceSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout parameters apply to the root. Attachment is always
        // false here so that the inflater returns the layout root itself rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.activity_device_setting_more, parent, false);
        // Attachment is done by hand after inflation instead of by the inflater, so root always
        // refers to the inflated layout whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout that contains a descendant for every id below,
     * each of the declared type. The first absent id throws NullPointerException, and a root of
     * another class throws ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivityDeviceSettingMoreBinding bind(@NonNull View rootView) {
        // Each step writes the id it is about to look up into id before searching. After a break,
        // this variable therefore still holds the id that was not found.
        int id;
        // A labelled block replaces a chain of nested ifs: any break jumps past the return to the
        // throw, so only a fully successful run reaches the constructor.
        missingId: {
            id = R.id.audio_cv;
            // ViewBindings.findChildViewById searches below rootView and returns null when nothing
            // has the id. The result type is inferred from the variable, so a view of the wrong
            // class throws ClassCastException on assignment.
            CardView audioCv = ViewBindings.findChildViewById(rootView, id);
            if (audioCv == null) {
                // Example: if the layout lacks bitrate_tv, the first four lookups succeed, then id
                // is set to R.id.bitrate_tv, this search returns null and the break leaves id
                // pointing at bitrate_tv for the message.
                break missingId;
            }

            id = R.id.audio_rl;
            RelativeLayout audioRl = ViewBindings.findChildViewById(rootView, id);
            if (audioRl == null) {
                break missingId;
            }

            id = R.id.audio_switch_btn;
            SwitchButton audioSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (audioSwitchBtn == null) {
                break missingId;
            }

            id = R.id.bitrate_rl;
            RelativeLayout bitrateRl = ViewBindings.findChildViewById(rootView, id);
            if (bitrateRl == null) {
                break missingId;
            }

            id = R.id.bitrate_tv;
            TextView bitrateTv = ViewBindings.findChildViewById(rootView, id);
            if (bitrateTv == null) {
                break missingId;
            }

            id = R.id.card_disconnection_restart;
            CardView cardDisconnectionRestart = ViewBindings.findChildViewById(rootView, id);
            if (cardDisconnectionRestart == null) {
                break missingId;
            }

            id = R.id.decode_rate_rl;
            RelativeLayout decodeRateRl = ViewBindings.findChildViewById(rootView, id);
            if (decodeRateRl == null) {
                break missingId;
            }

            id = R.id.decode_rate_tv;
            TextView decodeRateTv = ViewBindings.findChildViewById(rootView, id);
            if (decodeRateTv == null) {
                break missingId;
            }

            id = R.id.defeat_flash_cv;
            CardView defeatFlashCv = ViewBindings.findChildViewById(rootView, id);
            if (defeatFlashCv == null) {
                break missingId;
            }

            id = R.id.defeat_flash_rl;
            RelativeLayout defeatFlashRl = ViewBindings.findChildViewById(rootView, id);
            if (defeatFlashRl == null) {
                break missingId;
            }

            id = R.id.defeat_flash_tv;
            TextView defeatFlashTv = ViewBindings.findChildViewById(rootView, id);
            if (defeatFlashTv == null) {
                break missingId;
            }

            id = R.id.display_rl;
            RelativeLayout displayRl = ViewBindings.findChildViewById(rootView, id);
            if (displayRl == null) {
                break missingId;
            }

            id = R.id.display_tv;
            TextView displayTv = ViewBindings.findChildViewById(rootView, id);
            if (displayTv == null) {
                break missingId;
            }

            id = R.id.key_frame_rl;
            RelativeLayout keyFrameRl = ViewBindings.findChildViewById(rootView, id);
            if (keyFrameRl == null) {
                break missingId;
            }

            id = R.id.key_frame_tv;
            TextView keyFrameTv = ViewBindings.findChildViewById(rootView, id);
            if (keyFrameTv == null) {
                break missingId;
            }

            id = R.id.preset_cv;
            CardView presetCv = ViewBindings.findChildViewById(rootView, id);
            if (presetCv == null) {
                break missingId;
            }

            id = R.id.preset_rl;
            RelativeLayout presetRl = ViewBindings.findChildViewById(rootView, id);
            if (presetRl == null) {
                break missingId;
            }

            id = R.id.preset_switch_btn;
            SwitchButton presetSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (presetSwitchBtn == null) {
                break missingId;
            }

            id = R.id.quality_tag_tv;
            TextView qualityTagTv = ViewBindings.findChildViewById(rootView, id);
            if (qualityTagTv == null) {
                break missingId;
            }

            id = R.id.rel_disconnection_restart;
            RelativeLayout relDisconnectionRestart = ViewBindings.findChildViewById(rootView, id);
            if (relDisconnectionRestart == null) {
                break missingId;
            }

            id = R.id.sb_disconnection_restart;
            SwitchButton sbDisconnectionRestart = ViewBindings.findChildViewById(rootView, id);
            if (sbDisconnectionRestart == null) {
                break missingId;
            }

            id = R.id.setting_quality_progress;
            SeekBar settingQualityProgress = ViewBindings.findChildViewById(rootView, id);
            if (settingQualityProgress == null) {
                break missingId;
            }

            id = R.id.setting_quality_rl;
            RelativeLayout settingQualityRl = ViewBindings.findChildViewById(rootView, id);
            if (settingQualityRl == null) {
                break missingId;
            }

            id = R.id.setting_quality_tv;
            TextView settingQualityTv = ViewBindings.findChildViewById(rootView, id);
            if (settingQualityTv == null) {
                break missingId;
            }

            id = R.id.transfer_page_cv;
            CardView transferPageCv = ViewBindings.findChildViewById(rootView, id);
            if (transferPageCv == null) {
                break missingId;
            }

            id = R.id.transfer_page_rl;
            RelativeLayout transferPageRl = ViewBindings.findChildViewById(rootView, id);
            if (transferPageRl == null) {
                break missingId;
            }

            id = R.id.transfer_page_tv;
            TextView transferPageTv = ViewBindings.findChildViewById(rootView, id);
            if (transferPageTv == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all 28 ids resolved, so every
            // argument passed to the constructor is non-null.
            id = R.id.video_cv;
            CardView videoCv = ViewBindings.findChildViewById(rootView, id);
            if (videoCv == null) {
                break missingId;
            }

            // The cast is unchecked until runtime: if the layout root is not a LinearLayout, this
            // throws ClassCastException even though all child views were found.
            return new ActivityDeviceSettingMoreBinding((LinearLayout) rootView, audioCv, audioRl,
                    audioSwitchBtn, bitrateRl, bitrateTv, cardDisconnectionRestart, decodeRateRl,
                    decodeRateTv, defeatFlashCv, defeatFlashRl, defeatFlashTv, displayRl, displayTv,
                    keyFrameRl, keyFrameTv, presetCv, presetRl, presetSwitchBtn, qualityTagTv,
                    relDisconnectionRestart, sbDisconnectionRestart, settingQualityProgress,
                    settingQualityRl, settingQualityTv, transferPageCv, transferPageRl,
                    transferPageTv, videoCv);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry, such as a
        // name ending in id/bitrate_tv, so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with missing views. The message is the fixed prefix followed by the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
