/*
 * Binds the event-handling screen's EditText and WorkCircleGridView to
 * WorkCircleHandleEventActivity, and clears both fields on unbind.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class WorkCircleHandleEventActivity_ViewBinding implements Unbinder {
  private WorkCircleHandleEventActivity target;

  @UiThread
  public WorkCircleHandleEventActivity_ViewBinding(WorkCircleHandleEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed, provided both IDs resolve under it.
   */
  @UiThread
  public WorkCircleHandleEventActivity_ViewBinding(WorkCircleHandleEventActivity target,
      View source) {
    this.target = target;

    // The view at this ID has to be an EditText; a view of another type makes the lookup throw
    // IllegalStateException.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_handle_event_edit, "field 'mContent'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_handle_event_grid, "field 'mGridView'", WorkCircleGridView.class);
  }

  @Override
  public void unbind() {
    WorkCircleHandleEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.mContent = null;
    target.mGridView = null;
  }
}
