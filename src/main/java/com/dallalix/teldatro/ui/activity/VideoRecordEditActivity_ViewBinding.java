/*
 * Looks up the play view and the back and confirm icons of VideoRecordEditActivity by id and
 * assigns them to its fields. A missing view or wrong type fails the lookup, and unbind sets all
 * three fields back to null.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoRecordEditActivity_ViewBinding implements Unbinder {
  private VideoRecordEditActivity target;

  public VideoRecordEditActivity_ViewBinding(VideoRecordEditActivity target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordEditActivity_ViewBinding(VideoRecordEditActivity target, View source) {
    this.target = target;

    target.txvvPlayView = Utils.findRequiredViewAsType(source, R.id.txvv_play_view, "field 'txvvPlayView'", TXCloudVideoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoRecordEditActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvvPlayView = null;
    target.ivBack = null;
    target.ivConfirm = null;
  }
}
