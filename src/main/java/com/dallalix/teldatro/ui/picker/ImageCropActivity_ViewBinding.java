/*
 * Looks up the crop image view in ImageCropActivity's window and assigns it to the activity, then
 * nulls it on unbind.
 */
package com.dallalix.teldatro.ui.picker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.crop.CropImageView;

public class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    // Uses the decor view as the search root, which holds the crop view only after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
    this.target = target;

    target.mCropImage = Utils.findRequiredViewAsType(source, R.id.image_crop_image, "field 'mCropImage'", CropImageView.class);
  }

  @Override
  public void unbind() {
    ImageCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImage = null;
  }
}
