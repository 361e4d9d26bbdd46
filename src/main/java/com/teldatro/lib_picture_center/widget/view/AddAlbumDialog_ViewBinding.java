/*
 * Binds six views of the add-album dialog layout into fields of an AddAlbumDialog when constructed
 * with the dialog and a root view, and clears those fields again in unbind. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.teldatro.lib_picture_center.widget.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.XEditText;

public class AddAlbumDialog_ViewBinding implements Unbinder {
  private AddAlbumDialog target;

  public AddAlbumDialog_ViewBinding(AddAlbumDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // root view must hold all six dialog_addalbum ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_et_name, "field 'etName'", XEditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_tv_ok, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_tv_cancel, "field 'tvCancel'", TextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_ll_add, "field 'llAdd'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.dialog_addalbum_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAlbumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above.
    this.target = null;

    target.etName = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.llAdd = null;
    target.llDelete = null;
    target.tvContent = null;
  }
}
