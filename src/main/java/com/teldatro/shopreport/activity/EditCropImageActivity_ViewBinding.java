/*
 * Binds an EditCropImageActivity to its image, crop rectangle, two action labels and bottom bar.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given tree. Both fill the activity's fields, which unbind later nulls once.
 */
package com.teldatro.shopreport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.shopreport.R;
import com.teldatro.shopreport.widget.CropScaleRectView;

public class EditCropImageActivity_ViewBinding implements Unbinder {
  private EditCropImageActivity target;

  @UiThread
  public EditCropImageActivity_ViewBinding(EditCropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCropImageActivity_ViewBinding(EditCropImageActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // The rectangle view must be the module's CropScaleRectView, so any other view class at this
    // id fails the type check.
    target.rectView = Utils.findRequiredViewAsType(source, R.id.rectview, "field 'rectView'", CropScaleRectView.class);
    target.useTv = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'useTv'", TextView.class);
    target.noUseTv = Utils.findRequiredViewAsType(source, R.id.tv_no_use, "field 'noUseTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rectView = null;
    target.useTv = null;
    target.noUseTv = null;
    target.bottomRl = null;
  }
}
