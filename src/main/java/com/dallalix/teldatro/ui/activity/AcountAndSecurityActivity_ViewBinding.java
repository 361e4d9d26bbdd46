/*
 * Wires the account and security settings screen: the constructor finds nine views by id under a
 * root view and stores them in AcountAndSecurityActivity fields, and unbind() clears the same nine
 * fields. The binding keeps the activity in target until unbind(), which can run only once. A
 * missing id or a view of the wrong type makes the constructor throw at that lookup.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

public class AcountAndSecurityActivity_ViewBinding implements Unbinder {
  private AcountAndSecurityActivity target;

  /**
   * Searches the activity's decor view, so call it only after the layout is set.
   */
  public AcountAndSecurityActivity_ViewBinding(AcountAndSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcountAndSecurityActivity_ViewBinding(AcountAndSecurityActivity target, View source) {
    this.target = target;

    // Six of these fields expect SettingButton or SettingView, so the views at those ids must be
    // of those widget types, or the cast check fails.
    target.mSettingViewTop = Utils.findRequiredViewAsType(source, R.id.mine_settingview_top, "field 'mSettingViewTop'", SettingView.class);
    target.mWifiBtn = Utils.findRequiredViewAsType(source, R.id.setting_wifi_btn, "field 'mWifiBtn'", SettingButton.class);
    target.mVibratorBtn = Utils.findRequiredViewAsType(source, R.id.setting_vibrator_btn, "field 'mVibratorBtn'", SettingButton.class);
    target.mClearCacheBtn = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_btn, "field 'mClearCacheBtn'", SettingButton.class);
    target.mChangeLanguage = Utils.findRequiredViewAsType(source, R.id.setting_change_language, "field 'mChangeLanguage'", SettingButton.class);
    target.mChangeMap = Utils.findRequiredViewAsType(source, R.id.setting_change_map, "field 'mChangeMap'", SettingButton.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.setting_wifi_info, "field 'mInfo'", TextView.class);
    target.mDecoderBtn = Utils.findRequiredViewAsType(source, R.id.setting_encoder_btn, "field 'mDecoderBtn'", SettingButton.class);
    target.mDecoderInfo = Utils.findRequiredViewAsType(source, R.id.setting_decoder_info, "field 'mDecoderInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before releasing the fields makes a second unbind() call throw instead of
    // silently repeating the work.
    AcountAndSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingViewTop = null;
    target.mWifiBtn = null;
    target.mVibratorBtn = null;
    target.mClearCacheBtn = null;
    target.mChangeLanguage = null;
    target.mChangeMap = null;
    target.mInfo = null;
    target.mDecoderBtn = null;
    target.mDecoderInfo = null;
  }
}
