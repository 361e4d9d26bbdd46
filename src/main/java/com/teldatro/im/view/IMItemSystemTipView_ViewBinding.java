/*
 * Binds a system-tip item's message text and edit text, both required, and clears them on unbind.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;

public final class IMItemSystemTipView_ViewBinding implements Unbinder {
  private IMItemSystemTipView target;

  public IMItemSystemTipView_ViewBinding(IMItemSystemTipView target, View source) {
    this.target = target;

    // The ids match the custom camera-message binding, so the same pair of views is expected in
    // either layout.
    target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    IMItemSystemTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysMsg = null;
    target.tvEdit = null;
  }
}
