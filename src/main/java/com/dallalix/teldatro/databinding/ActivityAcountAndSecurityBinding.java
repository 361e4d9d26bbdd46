/*
 * Binds the account-and-security layout, whose root is a LinearLayout, to eighteen typed views.
 * They are three LinearLayout containers, two SettingView rows, eleven SettingButtons and two
 * TextViews. Both inflate methods build the layout and hand it to bind. bind looks up all eighteen
 * views by id and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. So callers can use any field without a null
 * check.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityAcountAndSecurityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind only constructs after
   * all lookups succeed, so none of these is null on a built binding.
   */
  @NonNull
  public final LinearLayout llAiExampleEntry;

  @NonNull
  public final LinearLayout llAiStoreListEntry;

  @NonNull
  public final LinearLayout llSeeUploadLogView;

  @NonNull
  public final SettingView mineSettingviewCancel;

  @NonNull
  public final SettingView mineSettingviewTop;

  @NonNull
  public final SettingButton settingChangeLanguage;

  @NonNull
  public final SettingButton settingClearCacheBtn;

  /**
   * Declared as a plain TextView, unlike the SettingButton entries around it, so only TextView
   * methods are available through this field.
   */
  @NonNull
  public final TextView settingDecoderInfo;

  @NonNull
  public final SettingButton settingEncoderBtn;

  @NonNull
  public final SettingButton settingFourScreenHdBtn;

  @NonNull
  public final SettingButton settingMediaSaveBtn;

  @NonNull
  public final SettingButton settingScreenshotPromptBtn;

  @NonNull
  public final SettingButton settingUploadLogBtn;

  @NonNull
  public final SettingButton settingVibratorBtn;

  @NonNull
  public final SettingButton settingVideoBrowseHdBtn;

  @NonNull
  public final SettingButton settingWifiBtn;

  /**
   * Also a plain TextView, placed after the settingWifiBtn field in the layout's id order.
   */
  @NonNull
  public final TextView settingWifiInfo;

  @NonNull
  public final SettingButton videoAccelerateBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes in views already
   * checked for null.
   */
  private ActivityAcountAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAiExampleEntry, @NonNull LinearLayout llAiStoreListEntry,
      @NonNull LinearLayout llSeeUploadLogView, @NonNull SettingView mineSettingviewCancel,
      @NonNull SettingView mineSettingviewTop, @NonNull SettingButton settingChangeLanguage,
      @NonNull SettingButton settingClearCacheBtn, @NonNull TextView settingDecoderInfo,
      @NonNull SettingButton settingEncoderBtn, @NonNull SettingButton settingFourScreenHdBtn,
      @NonNull SettingButton settingMediaSaveBtn, @NonNull SettingButton settingScreenshotPromptBtn,
      @NonNull SettingButton settingUploadLogBtn, @NonNull SettingButton settingVibratorBtn,
      @NonNull SettingButton settingVideoBrowseHdBtn, @NonNull SettingButton settingWifiBtn,
      @NonNull TextView settingWifiInfo, @NonNull SettingButton videoAccelerateBtn) {
    this.rootView = rootView;
    this.llAiExampleEntry = llAiExampleEntry;
    this.llAiStoreListEntry = llAiStoreListEntry;
    this.llSeeUploadLogView = llSeeUploadLogView;
    this.mineSettingviewCancel = mineSettingviewCancel;
    this.mineSettingviewTop = mineSettingviewTop;
    this.settingChangeLanguage = settingChangeLanguage;
    this.settingClearCacheBtn = settingClearCacheBtn;
    this.settingDecoderInfo = settingDecoderInfo;
    this.settingEncoderBtn = settingEncoderBtn;
    this.settingFourScreenHdBtn = settingFourScreenHdBtn;
    this.settingMediaSaveBtn = settingMediaSaveBtn;
    this.settingScreenshotPromptBtn = settingScreenshotPromptBtn;
    this.settingUploadLogBtn = settingUploadLogBtn;
    this.settingVibratorBtn = settingVibratorBtn;
    this.settingVideoBrowseHdBtn = settingVideoBrowseHdBtn;
    this.settingWifiBtn = settingWifiBtn;
    this.settingWifiInfo = settingWifiInfo;
    this.videoAccelerateBtn = videoAccelerateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityAcountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read layout params from it without
    // adding the view; the explicit addView below means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_acount_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountAndSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break leaves it on the failing view. For example, if
    // setting_wifi_btn is absent, the fifteen lookups before it succeed. id then holds
    // R.id.setting_wifi_btn, and the break skips the two lookups still to come.
    missingId: {
      id = R.id.ll_ai_example_entry;
      // The assignment carries an implicit cast to the declared type, so a view with this id of a
      // different class fails with ClassCastException instead of being treated as missing.
      LinearLayout llAiExampleEntry = ViewBindings.findChildViewById(rootView, id);
      if (llAiExampleEntry == null) {
        break missingId;
      }

      id = R.id.ll_ai_store_list_entry;
      LinearLayout llAiStoreListEntry = ViewBindings.findChildViewById(rootView, id);
      if (llAiStoreListEntry == null) {
        break missingId;
      }

      id = R.id.ll_see_upload_log_view;
      LinearLayout llSeeUploadLogView = ViewBindings.findChildViewById(rootView, id);
      if (llSeeUploadLogView == null) {
        break missingId;
      }

      id = R.id.mine_settingview_cancel;
      SettingView mineSettingviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingviewCancel == null) {
        break missingId;
      }

      id = R.id.mine_settingview_top;
      SettingView mineSettingviewTop = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingviewTop == null) {
        break missingId;
      }

      id = R.id.setting_change_language;
      SettingButton settingChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeLanguage == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache_btn;
      SettingButton settingClearCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCacheBtn == null) {
        break missingId;
      }

      id = R.id.setting_decoder_info;
      TextView settingDecoderInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingDecoderInfo == null) {
        break missingId;
      }

      id = R.id.setting_encoder_btn;
      SettingButton settingEncoderBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingEncoderBtn == null) {
        break missingId;
      }

      id = R.id.setting_four_screen_hd_btn;
      SettingButton settingFourScreenHdBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingFourScreenHdBtn == null) {
        break missingId;
      }

      id = R.id.setting_media_save_btn;
      SettingButton settingMediaSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingMediaSaveBtn == null) {
        break missingId;
      }

      id = R.id.setting_screenshot_prompt_btn;
      SettingButton settingScreenshotPromptBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingScreenshotPromptBtn == null) {
        break missingId;
      }

      id = R.id.setting_upload_log_btn;
      SettingButton settingUploadLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingUploadLogBtn == null) {
        break missingId;
      }

      id = R.id.setting_vibrator_btn;
      SettingButton settingVibratorBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingVibratorBtn == null) {
        break missingId;
      }

      id = R.id.setting_video_browse_hd_btn;
      SettingButton settingVideoBrowseHdBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoBrowseHdBtn == null) {
        break missingId;
      }

      id = R.id.setting_wifi_btn;
      SettingButton settingWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiBtn == null) {
        break missingId;
      }

      id = R.id.setting_wifi_info;
      TextView settingWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiInfo == null) {
        break missingId;
      }

      id = R.id.video_accelerate_btn;
      SettingButton videoAccelerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoAccelerateBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; runs of same-typed views,
      // such as the consecutive SettingButtons, would still compile if swapped, silently binding
      // the wrong widget to a field.
      return new ActivityAcountAndSecurityBinding((LinearLayout) rootView, llAiExampleEntry,
          llAiStoreListEntry, llSeeUploadLogView, mineSettingviewCancel, mineSettingviewTop,
          settingChangeLanguage, settingClearCacheBtn, settingDecoderInfo, settingEncoderBtn,
          settingFourScreenHdBtn, settingMediaSaveBtn, settingScreenshotPromptBtn,
          settingUploadLogBtn, settingVibratorBtn, settingVideoBrowseHdBtn, settingWifiBtn,
          settingWifiInfo, videoAccelerateBtn);
    }
    // The resource name, for example package:id/video_accelerate_btn, makes the failure point to a
    // specific view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
