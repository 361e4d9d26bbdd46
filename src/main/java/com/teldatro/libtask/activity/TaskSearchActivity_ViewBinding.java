/*
 * Binds the search activity's eight view fields from its window in the constructor, and sets all
 * eight back to null in unbind, so after unbind the activity holds none of them. The single target
 * field is the only state shared between the two steps: the constructor sets it, and unbind reads
 * it and clears it.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.FlowLayout;

public final class TaskSearchActivity_ViewBinding implements Unbinder {
  private TaskSearchActivity target;

  public TaskSearchActivity_ViewBinding(TaskSearchActivity target) {
    // The decor view is the lookup root, which requires setContentView to have run on the activity
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSearchActivity_ViewBinding(TaskSearchActivity target, View source) {
    this.target = target;

    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mOptionsLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_options_layout, "field 'mOptionsLayout'", LinearLayout.class);
    // mContent is looked up as an EditText, so any subclass placed at this id also passes the type
    // check.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_search_content, "field 'mContent'", EditText.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.handover_search_clear, "field 'mClear'", ImageView.class);
    target.mTaskHint = Utils.findRequiredViewAsType(source, R.id.handover_search_task_hint_txt, "field 'mTaskHint'", TextView.class);
    target.mTaskLayout = Utils.findRequiredViewAsType(source, R.id.handover_search_task_hint_layout, "field 'mTaskLayout'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.handover_search_cancel, "field 'mCancel'", TextView.class);
    target.mHistoryFlow = Utils.findRequiredViewAsType(source, R.id.handover_search_history_flow, "field 'mHistoryFlow'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TaskSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the exception above rather
    // than clearing the fields a second time.
    this.target = null;

    target.mHistoryLayout = null;
    target.mOptionsLayout = null;
    target.mContent = null;
    target.mClear = null;
    target.mTaskHint = null;
    target.mTaskLayout = null;
    target.mCancel = null;
    target.mHistoryFlow = null;
  }
}
