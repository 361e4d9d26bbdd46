/*
 * Binds three views of InvitationActivity's layout onto its fields and nulls them on unbind. The
 * one-argument constructor searches the window's decor view; each lookup is required, so a missing
 * view or one of the wrong type fails at bind time.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.mInviCodeTv = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'mInviCodeTv'", TextView.class);
    target.mCopyBt = Utils.findRequiredViewAsType(source, R.id.invitation_copy, "field 'mCopyBt'", Button.class);
    target.mShareBt = Utils.findRequiredViewAsType(source, R.id.invitation_share, "field 'mShareBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // unbind works once: target is dropped first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviCodeTv = null;
    target.mCopyBt = null;
    target.mShareBt = null;
  }
}
