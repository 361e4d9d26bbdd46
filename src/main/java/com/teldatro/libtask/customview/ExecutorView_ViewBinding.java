/*
 * Fills the view fields of an ExecutorView by finding each child by resource id under a given
 * root, and clears them again on unbind. A binding is used once: the constructor assigns the seven
 * fields, and unbind may be called at most once, since a second call throws. Each lookup throws an
 * exception that names the field if the id is absent or the view has another type.
 */
package com.teldatro.libtask.customview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;

public final class ExecutorView_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields. It is null after unbind, and that is how a repeated
   * call is detected.
   */
  private ExecutorView target;

  @UiThread
  public ExecutorView_ViewBinding(ExecutorView target) {
    // The view searches its own subtree, so every id must belong to a view inside it.
    this(target, target);
  }

  @UiThread
  public ExecutorView_ViewBinding(ExecutorView target, View source) {
    this.target = target;

    target.mExecutorLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_container, "field 'mExecutorLayout'", LinearLayout.class);
    target.mExecutorImageLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_image_layout, "field 'mExecutorImageLayout'", FrameLayout.class);
    target.mExecutorImage = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_image, "field 'mExecutorImage'", AppCompatImageView.class);
    target.mExecutorImageText = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_image_text, "field 'mExecutorImageText'", CircleTextView.class);
    target.mExecutorName = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_name, "field 'mExecutorName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_status, "field 'mStatus'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_executor_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecutorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExecutorLayout = null;
    target.mExecutorImageLayout = null;
    target.mExecutorImage = null;
    target.mExecutorImageText = null;
    target.mExecutorName = null;
    target.mStatus = null;
    target.mTitle = null;
  }
}
