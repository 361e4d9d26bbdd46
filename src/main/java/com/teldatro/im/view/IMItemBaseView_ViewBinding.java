/*
 * Binds the views shared by chat message items. These are a system message line, left and right
 * avatar frames, message containers and panels, a sender label, a description, and the
 * send-progress and error indicators. Every lookup here is optional, so one layout can provide
 * only the left side or only the right side, and the absent fields stay null.
 */
package com.teldatro.im.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;

public final class IMItemBaseView_ViewBinding implements Unbinder {
  private IMItemBaseView target;

  /**
   * There is no single-argument overload. The caller must pass the item's root view, since a view
   * has no window decor view to default to.
   */
  public IMItemBaseView_ViewBinding(IMItemBaseView target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is missing instead of throwing. Code that uses
    // these fields must therefore check for null.
    target.systemMessage = Utils.findOptionalViewAsType(source, R.id.systemMessage, "field 'systemMessage'", TextView.class);
    target.flLeftAvatar = Utils.findOptionalViewAsType(source, R.id.fl_leftAvatar, "field 'flLeftAvatar'", FrameLayout.class);
    target.sender = Utils.findOptionalViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    target.leftMessage = Utils.findOptionalViewAsType(source, R.id.leftMessage, "field 'leftMessage'", RelativeLayout.class);
    target.leftPanel = Utils.findOptionalViewAsType(source, R.id.leftPanel, "field 'leftPanel'", RelativeLayout.class);
    target.flRightAvatar = Utils.findOptionalViewAsType(source, R.id.fl_rightAvatar, "field 'flRightAvatar'", FrameLayout.class);
    target.rightMessage = Utils.findOptionalViewAsType(source, R.id.rightMessage, "field 'rightMessage'", RelativeLayout.class);
    target.rightDesc = Utils.findOptionalViewAsType(source, R.id.rightDesc, "field 'rightDesc'", TextView.class);
    target.sending = Utils.findOptionalViewAsType(source, R.id.sending, "field 'sending'", ProgressBar.class);
    target.sendError = Utils.findOptionalViewAsType(source, R.id.sendError, "field 'sendError'", ImageView.class);
    target.sendStatus = Utils.findOptionalViewAsType(source, R.id.sendStatus, "field 'sendStatus'", RelativeLayout.class);
    target.rightPanel = Utils.findOptionalViewAsType(source, R.id.rightPanel, "field 'rightPanel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is detached before the fields are cleared, so unbind can succeed only once per
    // binding.
    IMItemBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets a recycled or discarded item release its child views.
    target.systemMessage = null;
    target.flLeftAvatar = null;
    target.sender = null;
    target.leftMessage = null;
    target.leftPanel = null;
    target.flRightAvatar = null;
    target.rightMessage = null;
    target.rightDesc = null;
    target.sending = null;
    target.sendError = null;
    target.sendStatus = null;
    target.rightPanel = null;
  }
}
