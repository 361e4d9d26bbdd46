/*
 * Fills a device setting screen's fields with views found by id and sends clicks on three of them
 * to one handler. Lookups run in the constructor in source order. A missing id or a view of the
 * wrong type throws IllegalStateException at that point, so fields later in the order stay unset.
 * Clickable views are also kept in private fields so that unbind, after nulling the screen's
 * fields, can remove their listeners. unbind works once per instance; a second call throws.
 */
package com.dallalix.teldatro.module.videosetting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.settingview.SettingView;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
    private DeviceSettingActivity target;

    /**
     * There is one private reference for each clickable view, and unbind removes its listener and
     * then nulls it.
     */
    private View view7f0a0409;
    private View view7f0a0408;
    private View view7f0a040a;

    public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
        // The search starts at the window's decor view, so the screen's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mViewSimple = Utils.findRequiredViewAsType(source, R.id.device_setting_view_simple, "field 'mViewSimple'", SettingView.class);
        target.mViewMiddle = Utils.findRequiredViewAsType(source, R.id.device_setting_view_middle, "field 'mViewMiddle'", SettingView.class);
        target.mViewDetail = Utils.findRequiredViewAsType(source, R.id.device_setting_view_detail, "field 'mViewDetail'", SettingView.class);
        // The view is first fetched without a type because it is needed both as the typed field
        // and as the host for the listener; castView then throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.device_setting_delete, "field 'mSettingDeleteBtn' and method 'onViewClicked'");
        target.mSettingDeleteBtn = Utils.castView(view, R.id.device_setting_delete, "field 'mSettingDeleteBtn'", Button.class);
        view7f0a0409 = view;
        // The listener captures the final target; the handler gets the clicked view and so can
        // tell delete, add and show apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_setting_add_btn, "field 'mSettingAddBtn' and method 'onViewClicked'");
        target.mSettingAddBtn = Utils.castView(view, R.id.device_setting_add_btn, "field 'mSettingAddBtn'", ImageView.class);
        view7f0a0408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.setting_audio_btn_layout, "field 'mAudioLayout'", RelativeLayout.class);
        // The switches, the seek bar and the text fields near them get no listener here, so
        // nothing for them is kept for unbind.
        target.mSettingAudioBtn = Utils.findRequiredViewAsType(source, R.id.setting_audio_btn, "field 'mSettingAudioBtn'", Switch.class);
        target.mSettingPresetBtn = Utils.findRequiredViewAsType(source, R.id.setting_preset_btn, "field 'mSettingPresetBtn'", Switch.class);
        target.mQualityLayout = Utils.findRequiredViewAsType(source, R.id.setting_quality_layout, "field 'mQualityLayout'", LinearLayout.class);
        target.mQualityProgress = Utils.findRequiredViewAsType(source, R.id.setting_quality_progress, "field 'mQualityProgress'", SeekBar.class);
        target.mQualityNum = Utils.findRequiredViewAsType(source, R.id.setting_quality_num, "field 'mQualityNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_setting_show_btn, "field 'mShowBtn' and method 'onViewClicked'");
        // The show control is cast to DrawableText, and the cast throws if the layout puts a view
        // of another type under this id.
        target.mShowBtn = Utils.castView(view, R.id.device_setting_show_btn, "field 'mShowBtn'", DrawableText.class);
        view7f0a040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPresetBtnLayout = Utils.findRequiredViewAsType(source, R.id.setting_preset_btn_layout, "field 'mPresetBtnLayout'", RelativeLayout.class);
        target.mThumbnailLayout = Utils.findRequiredViewAsType(source, R.id.rl_thumbnail, "field 'mThumbnailLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeviceSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so any later call fails the check above
        // instead of clearing twice.
        this.target = null;

        target.mViewSimple = null;
        target.mViewMiddle = null;
        target.mViewDetail = null;
        target.mSettingDeleteBtn = null;
        target.mSettingAddBtn = null;
        target.mAudioLayout = null;
        target.mSettingAudioBtn = null;
        target.mSettingPresetBtn = null;
        target.mQualityLayout = null;
        target.mQualityProgress = null;
        target.mQualityNum = null;
        target.mShowBtn = null;
        target.mPresetBtnLayout = null;
        target.mThumbnailLayout = null;

        // Listeners are removed in the order they were set, and each reference is then nulled so
        // the binding holds no views.
        view7f0a0409.setOnClickListener(null);
        view7f0a0409 = null;
        view7f0a0408.setOnClickListener(null);
        view7f0a0408 = null;
        view7f0a040a.setOnClickListener(null);
        view7f0a040a = null;
    }
}
