/*
 * Assigns four child views of a ShareVideoView to its fields by looking them up under a supplied
 * root view, and nulls them on unbind.
 */
package com.teldatro.lib_electronic_control_engineer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_electronic_control_engineer.R;

public class ShareVideoView_ViewBinding implements Unbinder {
  private ShareVideoView target;

  /**
   * Only the two-argument form exists, so the caller must pass the root view to search under; each
   * lookup throws if its id is missing or its type does not match.
   */
  @UiThread
  public ShareVideoView_ViewBinding(ShareVideoView target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivShareVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_video, "field 'ivShareVideo'", ImageView.class);
    target.ivSaveImage = Utils.findRequiredViewAsType(source, R.id.iv_save_image, "field 'ivSaveImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of reaching the field writes.
    this.target = null;

    target.tvStoreName = null;
    target.ivQrCode = null;
    target.ivShareVideo = null;
    target.ivSaveImage = null;
  }
}
