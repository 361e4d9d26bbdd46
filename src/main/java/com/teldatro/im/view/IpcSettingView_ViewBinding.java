/*
 * Binds the camera settings view's two setting rows, cancel and commit buttons, title edit text,
 * root layout and close icon, and clears them on unbind. All seven lookups are optional, so a
 * layout lacking any id leaves that field null.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.teldatro.widget.settingview.SettingView;

public final class IpcSettingView_ViewBinding implements Unbinder {
  private IpcSettingView target;

  /**
   * Binding needs an explicit root view, and each id is searched within that root.
   */
  public IpcSettingView_ViewBinding(IpcSettingView target, View source) {
    this.target = target;

    // An optional lookup returns null rather than throwing when the id is absent. A wrongly typed
    // view still fails the cast.
    target.svIpcDevice = Utils.findOptionalViewAsType(source, R.id.sv_ipc_device, "field 'svIpcDevice'", SettingView.class);
    target.svIpcMember = Utils.findOptionalViewAsType(source, R.id.sv_ipc_member, "field 'svIpcMember'", SettingView.class);
    target.btnCancel = Utils.findOptionalViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findOptionalViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.editTitle = Utils.findOptionalViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.llRoot = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    IpcSettingView target = this.target;
    // The target field is cleared before any view field, so a repeated unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the view's references to its children after teardown.
    target.svIpcDevice = null;
    target.svIpcMember = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.editTitle = null;
    target.llRoot = null;
    target.ivClose = null;
  }
}
