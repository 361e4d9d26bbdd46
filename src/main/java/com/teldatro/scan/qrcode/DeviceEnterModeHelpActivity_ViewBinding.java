/*
 * Attaches the activity's PhotoView and button to its fields and nulls them on unbind, which may
 * be called only once.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.scan.R;

public class DeviceEnterModeHelpActivity_ViewBinding implements Unbinder {
  private DeviceEnterModeHelpActivity target;

  public DeviceEnterModeHelpActivity_ViewBinding(DeviceEnterModeHelpActivity target) {
    // Lookups start at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceEnterModeHelpActivity_ViewBinding(DeviceEnterModeHelpActivity target, View source) {
    this.target = target;

    // The view must be a PhotoView from this package; any other class fails the cast with an
    // exception naming mImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_help_image, "field 'mImageView'", PhotoView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_help_next, "field 'mNextButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceEnterModeHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNextButton = null;
  }
}
