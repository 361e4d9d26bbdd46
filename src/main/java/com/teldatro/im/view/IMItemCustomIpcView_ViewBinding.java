/*
 * Binds a system-message text and an edit text for the custom camera-message item, and clears them
 * on unbind. Both lookups are required.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;

public final class IMItemCustomIpcView_ViewBinding implements Unbinder {
  private IMItemCustomIpcView target;

  public IMItemCustomIpcView_ViewBinding(IMItemCustomIpcView target, View source) {
    this.target = target;

    // Uses the same two ids and field names as the system-tip item binding, so both item layouts
    // must define tv_sys_msg and tv_edit.
    target.tvSysMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSysMsg'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    IMItemCustomIpcView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSysMsg = null;
    target.tvEdit = null;
  }
}
