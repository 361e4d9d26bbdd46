/*
 * Wraps the view_group_chat_setting layout, exposing two TextViews, a SettingButton and a
 * SettingView below a LinearLayout root. The inflate overloads create the view tree, optionally
 * attach it, and hand it to bind. bind resolves the four children by id and returns a holder only
 * when every one exists. The fields are final and set once, so a holder always points at the views
 * of the tree it was bound from.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

public final class ViewGroupChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final SettingButton settingDisturb;

  @NonNull
  public final SettingView settingGroup;

  private ViewGroupChatSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChat,
      @NonNull TextView btnDel, @NonNull SettingButton settingDisturb,
      @NonNull SettingView settingGroup) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.settingDisturb = settingDisturb;
    this.settingGroup = settingGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_chat_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupChatSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Children are checked in the order btnChat, btnDel, setting_disturb, setting_group, and id
      // is updated before each check. If the first two are found but setting_disturb is not, the
      // break leaves id at R.id.setting_disturb, so the error names that view and not any later
      // missing one.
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

      return new ViewGroupChatSettingBinding((LinearLayout) rootView, btnChat, btnDel,
          settingDisturb, settingGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
