/*
 * Binds 12 views of the search screen to WorkCircleSearchActivity: the history area with its
 * FlowLayout, the options area with three hint layouts and their texts, the search EditText, a
 * clear icon and a cancel text. Construction assigns every field, or throws on the first missing
 * or mistyped view. unbind nulls the same 12 fields once and throws if called again.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.FlowLayout;

public final class WorkCircleSearchActivity_ViewBinding implements Unbinder {
  private WorkCircleSearchActivity target;

  @UiThread
  public WorkCircleSearchActivity_ViewBinding(WorkCircleSearchActivity target) {
    // A decor-view lookup means this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleSearchActivity_ViewBinding(WorkCircleSearchActivity target, View source) {
    this.target = target;

    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mOptionsLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_options_layout, "field 'mOptionsLayout'", LinearLayout.class);
    // There must be an EditText at this ID; otherwise ButterKnife throws IllegalStateException
    // naming field 'mContent'.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_search_content, "field 'mContent'", EditText.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.handover_search_clear, "field 'mClear'", ImageView.class);
    // The three hint texts and the three hint layouts below are separate required IDs, so the
    // layout must contain all six.
    target.mDeptHint = Utils.findRequiredViewAsType(source, R.id.handover_search_dept_hint_txt, "field 'mDeptHint'", TextView.class);
    target.mCommentHint = Utils.findRequiredViewAsType(source, R.id.handover_search_comment_hint_txt, "field 'mCommentHint'", TextView.class);
    target.mWorkCircleHint = Utils.findRequiredViewAsType(source, R.id.handover_search_workcircle_hint_txt, "field 'mWorkCircleHint'", TextView.class);
    target.mDeptLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_dept_hint_layout, "field 'mDeptLayout'", LinearLayout.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_comment_hint_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mWorkCircleLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_workcircle_hint_layout, "field 'mWorkCircleLayout'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.handover_search_cancel, "field 'mCancel'", TextView.class);
    // FlowLayout is a project widget, so the view at this ID must be that class or a subclass.
    target.mHistoryFlow = Utils.findRequiredViewAsType(source, R.id.handover_search_history_flow, "field 'mHistoryFlow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes any later unbind fail at the check.
    this.target = null;

    // Clears all 12 fields, so the activity keeps no view references after unbind.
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
