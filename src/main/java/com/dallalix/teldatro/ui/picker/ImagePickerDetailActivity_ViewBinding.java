/*
 * Puts the photo grid of ImagePickerDetailActivity into its field from the window's view tree and
 * clears it on unbind, which may run only once.
 */
package com.dallalix.teldatro.ui.picker;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ImagePickerDetailActivity_ViewBinding implements Unbinder {
  private ImagePickerDetailActivity target;

  public ImagePickerDetailActivity_ViewBinding(ImagePickerDetailActivity target) {
    // The grid must already be in the content set on the window, because the lookup fails when the
    // id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePickerDetailActivity_ViewBinding(ImagePickerDetailActivity target, View source) {
    this.target = target;

    target.mPhotoGrid = Utils.findRequiredViewAsType(source, R.id.image_picker_detail_grid, "field 'mPhotoGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ImagePickerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoGrid = null;
  }
}
