/*
 * Looks up seven views of the forward fragment by id inside source and stores them, typed, in the
 * fragment's fields, and unbind clears them again. No click listeners are attached here, so the
 * fragment must wire any handling of the cancel image or the forward button itself.
 */
package com.teldatro.libproblem.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;

public class ProblemForwardFragment_ViewBinding implements Unbinder {
  private ProblemForwardFragment target;

  /**
   * A missing id or a wrong view type makes the lookup throw, so the fragment's layout must
   * provide all seven ids before this runs.
   */
  public ProblemForwardFragment_ViewBinding(ProblemForwardFragment target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_cancel, "field 'cancel'", ImageView.class);
    target.mOperateNameLayout = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_name_layout, "field 'mOperateNameLayout'", LinearLayout.class);
    target.mCopyNameLayout = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_copy_name_layout, "field 'mCopyNameLayout'", LinearLayout.class);
    target.mOperateName = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_name, "field 'mOperateName'", TextView.class);
    target.mCopyName = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_copy_name, "field 'mCopyName'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.pop_window_problem_forward_comment_edit, "field 'editText'", EditText.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.problem_operate_bt_forwarding, "field 'forward'", Button.class);
  }

  @Override
  public void unbind() {
    ProblemForwardFragment target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind throws rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.mOperateNameLayout = null;
    target.mCopyNameLayout = null;
    target.mOperateName = null;
    target.mCopyName = null;
    target.editText = null;
    target.forward = null;
  }
}
