/*
 * Binds two text views of the activity and attaches click listeners to three views, all forwarding
 * to the activity's onViewClicked. The view references are kept so unbind can detach the listeners
 * as well as null the fields. The one-argument constructor searches the window's decor view, so
 * the layout must be set first. Every lookup throws if its id is missing.
 */
package com.dallalix.teldatro.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class JumpActivity_ViewBinding implements Unbinder {
  private JumpActivity target;

  /**
   * These three fields hold the clicked views only so unbind can remove their listeners.
   */
  private View viewJumpWorkCircle;

  private View viewJumpUploadFile;

  private View viewJumpCancel;

  public JumpActivity_ViewBinding(JumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JumpActivity_ViewBinding(final JumpActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message lists both the field and the method because this view serves as both.
    view = Utils.findRequiredView(source, R.id.jump_work_circle, "field 'mJumpWorkCircle' and method 'onViewClicked'");
    target.mJumpWorkCircle = Utils.castView(view, R.id.jump_work_circle, "field 'mJumpWorkCircle'", TextView.class);
    viewJumpWorkCircle = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the activity gets the clicked view
    // and tells the three buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_upload_file, "field 'mJumpUploadFile' and method 'onViewClicked'");
    target.mJumpUploadFile = Utils.castView(view, R.id.jump_upload_file, "field 'mJumpUploadFile'", TextView.class);
    viewJumpUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cancel view gets a listener but no activity field, so unbind has only its listener to
    // remove.
    view = Utils.findRequiredView(source, R.id.jump_cancel, "method 'onViewClicked'");
    viewJumpCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JumpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJumpWorkCircle = null;
    target.mJumpUploadFile = null;

    // Removing the listeners is what breaks the link from these views back to the activity through
    // the anonymous listeners.
    viewJumpWorkCircle.setOnClickListener(null);
    viewJumpWorkCircle = null;
    viewJumpUploadFile.setOnClickListener(null);
    viewJumpUploadFile = null;
    viewJumpCancel.setOnClickListener(null);
    viewJumpCancel = null;
  }
}
