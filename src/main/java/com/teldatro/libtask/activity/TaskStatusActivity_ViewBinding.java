/*
 * Binds the thirteen views of the task status screen into TaskStatusActivity fields and clears
 * them on unbind through ButterKnife's Unbinder. The constructor resolves each view by resource id
 * within a root view, so that root must already hold the layout. unbind releases the references
 * once and throws if it is called again.
 */
package com.teldatro.libtask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class TaskStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its check that the
   * bindings are already cleared.
   */
  private TaskStatusActivity target;

  /**
   * Takes the decor view of the activity's window as the root, which works only once the content
   * view is set.
   */
  @UiThread
  public TaskStatusActivity_ViewBinding(TaskStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStatusActivity_ViewBinding(TaskStatusActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first IllegalStateException, raised for a missing
    // id or a wrong class, leaving the fields before it assigned.
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.task_status_user_name, "field 'mTaskName'", TextView.class);
    target.mUserImageLayout = Utils.findRequiredViewAsType(source, R.id.task_status_user_image_layout, "field 'mUserImageLayout'", FrameLayout.class);
    // The user image must be an AppCompatImageView or a subclass, and the view on the next line a
    // CircleTextView, or the type check throws.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.task_status_user_image, "field 'mUserImage'", AppCompatImageView.class);
    target.mImageText = Utils.findRequiredViewAsType(source, R.id.task_status_user_image_text, "field 'mImageText'", CircleTextView.class);
    target.mNoRecord = Utils.findRequiredViewAsType(source, R.id.task_status_no_record, "field 'mNoRecord'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_status_list, "field 'mRecyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.task_process_layout, "field 'container'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.task_process_edit, "field 'mContent'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.task_process_grid, "field 'mGridView'", WorkCircleGridView.class);
    target.mDeny = Utils.findRequiredViewAsType(source, R.id.task_process_denied, "field 'mDeny'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.task_process_finish, "field 'mFinish'", TextView.class);
    target.mAttachmentLayout = Utils.findRequiredViewAsType(source, R.id.task_status_upload_attachment, "field 'mAttachmentLayout'", LinearLayout.class);
    target.mAttachmentDisplay = Utils.findRequiredViewAsType(source, R.id.task_status_attachment_display_layout, "field 'mAttachmentDisplay'", LinearLayout.class);
  }

  /**
   * Clears target before touching the fields, so a second call throws. It then nulls all thirteen
   * views so the activity drops these references.
   */
  @Override
  public void unbind() {
    TaskStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskName = null;
    target.mUserImageLayout = null;
    target.mUserImage = null;
    target.mImageText = null;
    target.mNoRecord = null;
    target.mRecyclerView = null;
    target.container = null;
    target.mContent = null;
    target.mGridView = null;
    target.mDeny = null;
    target.mFinish = null;
    target.mAttachmentLayout = null;
    target.mAttachmentDisplay = null;
  }
}
