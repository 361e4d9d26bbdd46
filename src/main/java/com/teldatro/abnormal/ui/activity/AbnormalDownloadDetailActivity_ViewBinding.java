/*
 * Attaches the video view, back image and list of AbnormalDownloadDetailActivity to its fields,
 * and detaches them in unbind. Each field is looked up by id under a root view. If an id is
 * missing or has the wrong type, Utils.findRequiredViewAsType throws and the fields set before it
 * stay assigned.
 */
package com.teldatro.abnormal.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

public class AbnormalDownloadDetailActivity_ViewBinding implements Unbinder {
  private AbnormalDownloadDetailActivity target;

  @UiThread
  public AbnormalDownloadDetailActivity_ViewBinding(AbnormalDownloadDetailActivity target) {
    // Searching the decor view means the activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalDownloadDetailActivity_ViewBinding(AbnormalDownloadDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.ijk_video_view, "field 'videoView'", IjkVideoView.class);
    target.imgAbnormalOrderDetailBack = Utils.findRequiredViewAsType(source, R.id.img_abnormal_order_detail_back, "field 'imgAbnormalOrderDetailBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.abnormal_order_detail_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalDownloadDetailActivity target = this.target;
    // unbind works once; a second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.imgAbnormalOrderDetailBack = null;
    target.recyclerView = null;
  }
}
