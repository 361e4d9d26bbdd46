/*
 * Binds the single photo ImageView of the photo-viewing activity from the decor view, or from a
 * given view, and nulls it on unbind; a second unbind throws because the stored target is already
 * cleared.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ShowMyPhotoActivity_ViewBinding implements Unbinder {
  private ShowMyPhotoActivity target;

  public ShowMyPhotoActivity_ViewBinding(ShowMyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowMyPhotoActivity_ViewBinding(ShowMyPhotoActivity target, View source) {
    this.target = target;

    target.mUserPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'mUserPhotoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowMyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPhotoImg = null;
  }
}
