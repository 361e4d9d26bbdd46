/*
 * Binds the album activity's content frame, its only bound view, from the activity's window and
 * nulls it again on unbind, which throws if called twice.
 */
package com.teldatro.lib_picture_center.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class PicCenterMyAlbumActivity_ViewBinding implements Unbinder {
  private PicCenterMyAlbumActivity target;

  public PicCenterMyAlbumActivity_ViewBinding(PicCenterMyAlbumActivity target) {
    // Searches the window's decor view, so the content view must be set first, or the required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public PicCenterMyAlbumActivity_ViewBinding(PicCenterMyAlbumActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.pic_center_myalbum_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PicCenterMyAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
