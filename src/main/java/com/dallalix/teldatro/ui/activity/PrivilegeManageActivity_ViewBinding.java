/*
 * Binds the invite image, the pull-to-refresh user list and the progress layout of
 * PrivilegeManageActivity's layout onto its fields, and nulls them again in unbind. The
 * one-argument constructor uses the window's decor view as the search root; each view is required
 * and must match its declared type.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.widget.ProgressTypeLayout;

public class PrivilegeManageActivity_ViewBinding implements Unbinder {
  private PrivilegeManageActivity target;

  @UiThread
  public PrivilegeManageActivity_ViewBinding(PrivilegeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeManageActivity_ViewBinding(PrivilegeManageActivity target, View source) {
    this.target = target;

    target.img_invitationFriend = Utils.findRequiredViewAsType(source, R.id.privilegemanage_invitation_friend, "field 'img_invitationFriend'", ImageView.class);
    target.ptr_userList = Utils.findRequiredViewAsType(source, R.id.privilegemanage_user_list, "field 'ptr_userList'", PullToRefreshListView.class);
    target.prg_content = Utils.findRequiredViewAsType(source, R.id.privilegemanage_user_pg, "field 'prg_content'", ProgressTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeManageActivity target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_invitationFriend = null;
    target.ptr_userList = null;
    target.prg_content = null;
  }
}
