/*
 * Assigns the share-problem, share-to-work-circle and cancel labels of a SharePicDialog from a
 * caller-supplied source view, and clears them in unbind.
 */
package com.teldatro.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class SharePicDialog_ViewBinding implements Unbinder {
  private SharePicDialog target;

  /**
   * Only this two-argument form exists, so the caller must pass the view that holds all three ids.
   */
  public SharePicDialog_ViewBinding(SharePicDialog target, View source) {
    this.target = target;

    target.tvShareProblem = Utils.findRequiredViewAsType(source, R.id.dialog_tv_share_problem, "field 'tvShareProblem'", TextView.class);
    target.tvShareWorkcircle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_share_workcircle, "field 'tvShareWorkcircle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.dialog_tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePicDialog target = this.target;
    // A repeated unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareProblem = null;
    target.tvShareWorkcircle = null;
    target.tvCancel = null;
  }
}
