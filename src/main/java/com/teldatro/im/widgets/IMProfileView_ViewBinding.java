/*
 * Binds the do-not-disturb and chat history setting buttons of a profile view by id, and nulls
 * both fields on unbind.
 */
package com.teldatro.im.widgets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.teldatro.widget.settingview.SettingButton;

public final class IMProfileView_ViewBinding implements Unbinder {
  private IMProfileView target;

  @UiThread
  public IMProfileView_ViewBinding(IMProfileView target, View source) {
    this.target = target;

    target.settingDisturb = Utils.findRequiredViewAsType(source, R.id.setting_disturb, "field 'settingDisturb'", SettingButton.class);
    target.settingChatHistory = Utils.findRequiredViewAsType(source, R.id.setting_chat_history, "field 'settingChatHistory'", SettingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the null check above and
    // throws instead of silently passing.
    this.target = null;

    target.settingDisturb = null;
    target.settingChatHistory = null;
  }
}
