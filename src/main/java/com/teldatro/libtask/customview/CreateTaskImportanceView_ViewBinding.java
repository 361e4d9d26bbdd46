/*
 * Binds the importance picker view's list and its cancel text to the view's own children, and
 * unbind sets both fields to null.
 */
package com.teldatro.libtask.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class CreateTaskImportanceView_ViewBinding implements Unbinder {
  private CreateTaskImportanceView target;

  public CreateTaskImportanceView_ViewBinding(CreateTaskImportanceView target) {
    // A custom view is its own lookup root, so its layout must be inflated into it before this
    // constructor runs, or the required lookups throw.
    this(target, target);
  }

  public CreateTaskImportanceView_ViewBinding(CreateTaskImportanceView target, View source) {
    this.target = target;

    target.viewTaskImportanceRc = Utils.findRequiredViewAsType(source, R.id.view_task_importance_rc, "field 'viewTaskImportanceRc'", RecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.time_period_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateTaskImportanceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTaskImportanceRc = null;
    // After this line both fields stay null until a new binding is created for the view.
    target.cancel = null;
  }
}
