/*
 * Binds seven child views of a video play view: the cloud video surface, a log text, a loading
 * layout, close and zoom icons, a reconnect layout and a video-closed label. The constructor fills
 * them from source. unbind drops every one of these references from the target and forbids a
 * second call.
 */
package com.teldatro.im.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.im.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class VideoPlayViewKt_ViewBinding implements Unbinder {
  private VideoPlayViewKt target;

  @UiThread
  public VideoPlayViewKt_ViewBinding(VideoPlayViewKt target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong class aborts the constructor with
    // IllegalStateException, leaving the earlier fields set and the later ones untouched.
    target.txvvPlayView = Utils.findRequiredViewAsType(source, R.id.txvv_play_view, "field 'txvvPlayView'", TXCloudVideoView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.mVideoPlayLoading = Utils.findRequiredViewAsType(source, R.id.video_play_loading_layout, "field 'mVideoPlayLoading'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
    target.llReconnect = Utils.findRequiredViewAsType(source, R.id.ll_re_connect, "field 'llReconnect'", LinearLayout.class);
    target.tvVideoClosed = Utils.findRequiredViewAsType(source, R.id.tv_video_closed, "field 'tvVideoClosed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayViewKt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, matching the constructor one for one, so adding a binding above
    // means adding its clear here too.
    target.txvvPlayView = null;
    target.tvLog = null;
    target.mVideoPlayLoading = null;
    target.ivClose = null;
    target.ivZoom = null;
    target.llReconnect = null;
    target.tvVideoClosed = null;
  }
}
