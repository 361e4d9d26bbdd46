/*
 * Binds twenty-one view fields of WorkCircleCreateNewActivity and clears the same fields on
 * unbind. The fields cover group, department, module, remind, allowed-view and attachment rows
 * with their text labels, a content editor, a grid, a remind toggle and a share preview. The
 * one-argument form searches the activity's decor view, and the two-argument form accepts any root
 * that contains every listed id. The first failed lookup throws, and any fields bound before it
 * stay set. Call unbind once, when the activity no longer needs its views.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class WorkCircleCreateNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses it to reject a second call.
   */
  private WorkCircleCreateNewActivity target;

  @UiThread
  public WorkCircleCreateNewActivity_ViewBinding(WorkCircleCreateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleCreateNewActivity_ViewBinding(WorkCircleCreateNewActivity target,
      View source) {
    this.target = target;

    // Each call resolves the id under source and checks that the view is an instance of the
    // requested class. On failure it throws with the quoted field name, so the broken binding can
    // be traced.
    target.mGroupText = Utils.findRequiredViewAsType(source, R.id.handover_create_group_text, "field 'mGroupText'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.handover_create_group, "field 'mGroup'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_create_gridview, "field 'mGridView'", WorkCircleGridView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_create_content, "field 'mContent'", EditText.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.handover_create_department, "field 'mDepartment'", LinearLayout.class);
    target.mModule = Utils.findRequiredViewAsType(source, R.id.handover_create_module, "field 'mModule'", LinearLayout.class);
    // Row containers and their labels use separate ids, for example handover_create_remind for the
    // row and handover_create_remind_text for its label, so the layout must contain both.
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.handover_create_remind, "field 'mRemind'", LinearLayout.class);
    target.mAttachment = Utils.findRequiredViewAsType(source, R.id.handover_create_upload_attachment, "field 'mAttachment'", LinearLayout.class);
    target.mDepartmentText = Utils.findRequiredViewAsType(source, R.id.handover_create_department_text, "field 'mDepartmentText'", TextView.class);
    target.mModuleText = Utils.findRequiredViewAsType(source, R.id.handover_create_module_text, "field 'mModuleText'", TextView.class);
    target.mRemindText = Utils.findRequiredViewAsType(source, R.id.handover_create_remind_text, "field 'mRemindText'", TextView.class);
    target.mAttachmentDisplay = Utils.findRequiredViewAsType(source, R.id.handover_create_attachment_display_layout, "field 'mAttachmentDisplay'", LinearLayout.class);
    target.mModuleLayout = Utils.findRequiredViewAsType(source, R.id.handover_create_module_layout, "field 'mModuleLayout'", LinearLayout.class);
    target.mToggleLayout = Utils.findRequiredViewAsType(source, R.id.handover_toggle_layout, "field 'mToggleLayout'", LinearLayout.class);
    // mRemindAll must be a ToggleButton or a subclass of it. A Switch or a plain Button under this
    // id fails the type check.
    target.mRemindAll = Utils.findRequiredViewAsType(source, R.id.handover_toggle_remind, "field 'mRemindAll'", ToggleButton.class);
    target.mAllowedView = Utils.findRequiredViewAsType(source, R.id.handover_create_allowed_view, "field 'mAllowedView'", LinearLayout.class);
    target.mAllowedViewText = Utils.findRequiredViewAsType(source, R.id.handover_create_allowed_view_text, "field 'mAllowedViewText'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.handover_create_content_view, "field 'mContentView'", LinearLayout.class);
    // The share preview ids use a workcircle prefix instead of handover, but they are resolved
    // under the same source and must be present too.
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.work_circle_share_url_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.workcircle_create_share_url_image, "field 'mShareImage'", ImageView.class);
    target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.workcircle_create_share_url_title, "field 'mShareTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCircleCreateNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to its views. The activity
    // must not read these fields after unbind.
    target.mGroupText = null;
    target.mGroup = null;
    target.mGridView = null;
    target.mContent = null;
    target.mDepartment = null;
    target.mModule = null;
    target.mRemind = null;
    target.mAttachment = null;
    target.mDepartmentText = null;
    target.mModuleText = null;
    target.mRemindText = null;
    target.mAttachmentDisplay = null;
    target.mModuleLayout = null;
    target.mToggleLayout = null;
    target.mRemindAll = null;
    target.mAllowedView = null;
    target.mAllowedViewText = null;
    target.mContentView = null;
    target.mShareLayout = null;
    target.mShareImage = null;
    target.mShareTitle = null;
  }
}
