/*
 * Binds view_group_chat_setting, a LinearLayout root with two TextViews, one SettingButton and two
 * SettingViews. inflate builds the tree and calls bind. bind finds the five children by ID in a
 * fixed order and passes them with the root to the private constructor. Callers then use the
 * public fields and getRoot.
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

public final class ViewGroupChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDel;

  /**
   * settingDisturb is typed as SettingButton, while settingGroup and settingIpcHistory are
   * SettingView. The generic lookup in bind casts without checking, so a view of another class
   * under one of these IDs raises ClassCastException at the assignment.
   */
  @NonNull
  public final SettingButton settingDisturb;

  @NonNull
  public final SettingView settingGroup;

  @NonNull
  public final SettingView settingIpcHistory;

  private ViewGroupChatSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChat,
      @NonNull TextView btnDel, @NonNull SettingButton settingDisturb,
      @NonNull SettingView settingGroup, @NonNull SettingView settingIpcHistory) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.settingDisturb = settingDisturb;
    this.settingGroup = settingGroup;
    this.settingIpcHistory = settingIpcHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately makes both cases take the same path up to
    // addView. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_group_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupChatSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The first missing of the five IDs ends the block. For example, a layout lacking
    // setting_group and setting_ipc_history reports setting_group.
    missingId: {
      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.setting_disturb;
      SettingButton settingDisturb = ViewBindings.findChildViewById(rootView, id);
      if (settingDisturb == null) {
        break missingId;
      }

      id = R.id.setting_group;
      SettingView settingGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingGroup == null) {
        break missingId;
      }

      id = R.id.setting_ipc_history;
      SettingView settingIpcHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingIpcHistory == null) {
        break missingId;
      }

      // Returns only after all five lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ViewGroupChatSettingBinding((LinearLayout) rootView, btnChat, btnDel,
          settingDisturb, settingGroup, settingIpcHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
