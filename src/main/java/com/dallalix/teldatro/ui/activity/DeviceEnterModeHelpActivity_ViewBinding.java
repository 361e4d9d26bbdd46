/*
 * Butter Knife binding that finds DeviceEnterModeHelpActivity's image and next button by id and
 * assigns them to its fields, then sets both back to null on unbind. A missing or wrongly typed
 * view makes the constructor throw.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.photoview.PhotoView;

public class DeviceEnterModeHelpActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DeviceEnterModeHelpActivity target;

  @UiThread
  public DeviceEnterModeHelpActivity_ViewBinding(DeviceEnterModeHelpActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceEnterModeHelpActivity_ViewBinding(DeviceEnterModeHelpActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_help_image, "field 'mImageView'", PhotoView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.device_enter_mode_help_next, "field 'mNextButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceEnterModeHelpActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNextButton = null;
  }
}
