/*
 * Binds and unbinds the single image view of IMItemPhotoView: the constructor looks up iv_pic
 * inside source and stores it in the target's ivPic field, and unbind clears that field again.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemPhotoView_ViewBinding implements Unbinder {
  private IMItemPhotoView target;

  @UiThread
  public IMItemPhotoView_ViewBinding(IMItemPhotoView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMItemPhotoView target = this.target;
    // Once target has been cleared, a second unbind fails here with an exception instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
