/*
 * Assigns each view field of WorkCircleSearchActivity from the view with its id under a root view,
 * and sets them all back to null on unbind. The one-argument constructor uses the window's decor
 * view as the root. Each lookup goes through Utils.findRequiredViewAsType, which is given the
 * field name for its error message. A missing id or a wrong view type therefore fails when binding
 * happens, not when the field is first used.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.FlowLayout;

public class WorkCircleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private WorkCircleSearchActivity target;

  @UiThread
  public WorkCircleSearchActivity_ViewBinding(WorkCircleSearchActivity target) {
    // The decor view is the top of the window's hierarchy, so ids anywhere in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleSearchActivity_ViewBinding(WorkCircleSearchActivity target, View source) {
    this.target = target;

    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mOptionsLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_options_layout, "field 'mOptionsLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_search_content, "field 'mContent'", EditText.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.handover_search_clear, "field 'mClear'", ImageView.class);
    target.mDeptHint = Utils.findRequiredViewAsType(source, R.id.handover_search_dept_hint_txt, "field 'mDeptHint'", TextView.class);
    target.mCommentHint = Utils.findRequiredViewAsType(source, R.id.handover_search_comment_hint_txt, "field 'mCommentHint'", TextView.class);
    target.mWorkCircleHint = Utils.findRequiredViewAsType(source, R.id.handover_search_workcircle_hint_txt, "field 'mWorkCircleHint'", TextView.class);
    target.mDeptLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_dept_hint_layout, "field 'mDeptLayout'", LinearLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_comment_hint_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mWorkCircleLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_workcircle_hint_layout, "field 'mWorkCircleLayout'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.handover_search_cancel, "field 'mCancel'", TextView.class);
    target.mHistoryFlow = Utils.findRequiredViewAsType(source, R.id.handover_search_history_flow, "field 'mHistoryFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCircleSearchActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.mHistoryLayout = null;
    target.mOptionsLayout = null;
    target.mContent = null;
    target.mClear = null;
    target.mDeptHint = null;
    target.mCommentHint = null;
    target.mWorkCircleHint = null;
    target.mDeptLayout = null;
    target.mCommentLayout = null;
    target.mWorkCircleLayout = null;
    target.mCancel = null;
    target.mHistoryFlow = null;
  }
}
