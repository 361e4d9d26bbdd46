/*
 * Binds the list, title, cancel and confirm views of a PunishSelectView into its fields when
 * constructed, and nulls them on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class PunishSelectView_ViewBinding implements Unbinder {
  private PunishSelectView target;

  @UiThread
  public PunishSelectView_ViewBinding(PunishSelectView target) {
    // With one argument the view itself is the search root, so its child layout must already be
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public PunishSelectView_ViewBinding(PunishSelectView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // the requested class; the quoted string names the field in that message.
    target.rcPunishList = Utils.findRequiredViewAsType(source, R.id.rc_punish_list, "field 'rcPunishList'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PunishSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPunishList = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvConfirm = null;
  }
}
