/*
 * Binds the play container, list and back image of AbnormalOrderDetailActivity to its fields and
 * clears them on unbind. The one-argument constructor searches the window decor view, and the
 * two-argument one searches any root the caller gives. A missing or wrongly typed id makes the
 * lookup throw partway through.
 */
package com.teldatro.abnormal.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;

public class AbnormalOrderDetailActivity_ViewBinding implements Unbinder {
  private AbnormalOrderDetailActivity target;

  @UiThread
  public AbnormalOrderDetailActivity_ViewBinding(AbnormalOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalOrderDetailActivity_ViewBinding(AbnormalOrderDetailActivity target, View source) {
    this.target = target;

    // The fields are filled in this order, so a failure here leaves every field unset.
    target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.cruise_video_play_container_layout, "field 'mPlayContainer'", FrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.abnormal_order_detail_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.imgAbnormalOrderDetailBack = Utils.findRequiredViewAsType(source, R.id.img_abnormal_order_detail_back, "field 'imgAbnormalOrderDetailBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOrderDetailActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a later unbind always sees null and throws.
    this.target = null;

    target.mPlayContainer = null;
    target.recyclerview = null;
    target.imgAbnormalOrderDetailBack = null;
  }
}
