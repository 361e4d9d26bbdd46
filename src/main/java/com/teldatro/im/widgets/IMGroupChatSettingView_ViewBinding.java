/*
 * Binds five child views of a group chat settings view into its fields, and clears them again on
 * unbind. The constructor looks up each view by id inside source and casts it to the field's type.
 * unbind nulls the same fields and may run only once, because a second call finds target already
 * null and throws.
 */
package com.teldatro.im.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.teldatro.widget.settingview.SettingButton;
import com.teldatro.widget.settingview.SettingView;

public final class IMGroupChatSettingView_ViewBinding implements Unbinder {
  private IMGroupChatSettingView target;

  @UiThread
  public IMGroupChatSettingView_ViewBinding(IMGroupChatSettingView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view has a
    // different class. The error names the quoted field, so a layout missing any of these ids
    // fails here rather than later.
    target.settingDisturb = Utils.findRequiredViewAsType(source, R.id.setting_disturb, "field 'settingDisturb'", SettingButton.class);
    target.settingGroup = Utils.findRequiredViewAsType(source, R.id.setting_group, "field 'settingGroup'", SettingView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", TextView.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btnChat, "field 'btnChat'", TextView.class);
    target.settingIpcHistory = Utils.findRequiredViewAsType(source, R.id.setting_ipc_history, "field 'settingIpcHistory'", SettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMGroupChatSettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDisturb = null;
    target.settingGroup = null;
    target.btnDel = null;
    target.btnChat = null;
    target.settingIpcHistory = null;
  }
}
