/*
 * Binds five child views of the create-task item view to its fields and sets them to null in
 * unbind, with the view itself as the search root in the one-argument constructor. Four lookups
 * check the expected widget type, while the divider is fetched as a plain View.
 */
package com.teldatro.libtask.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public final class CreateTaskItemView_ViewBinding implements Unbinder {
  private CreateTaskItemView target;

  public CreateTaskItemView_ViewBinding(CreateTaskItemView target) {
    this(target, target);
  }

  public CreateTaskItemView_ViewBinding(CreateTaskItemView target, View source) {
    this.target = target;

    target.createTaskItemTvName = Utils.findRequiredViewAsType(source, R.id.create_task_item_tv_name, "field 'createTaskItemTvName'", TextView.class);
    target.createTaskItemTvContent = Utils.findRequiredViewAsType(source, R.id.create_task_item_tv_content, "field 'createTaskItemTvContent'", TextView.class);
    target.createTaskLooperLayout = Utils.findRequiredViewAsType(source, R.id.create_create_looper_layout, "field 'createTaskLooperLayout'", LinearLayout.class);
    // The divider uses findRequiredView without a type, so any kind of view at this id is accepted
    // and only a missing id fails.
    target.createTaskDivider = Utils.findRequiredView(source, R.id.create_task_divider, "field 'createTaskDivider'");
    target.createTaskImgTitle = Utils.findRequiredViewAsType(source, R.id.create_task_item_iv_title, "field 'createTaskImgTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateTaskItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null makes a later unbind throw instead of silently repeating the
    // clearing.
    this.target = null;

    target.createTaskItemTvName = null;
    target.createTaskItemTvContent = null;
    target.createTaskLooperLayout = null;
    target.createTaskDivider = null;
    target.createTaskImgTitle = null;
  }
}
