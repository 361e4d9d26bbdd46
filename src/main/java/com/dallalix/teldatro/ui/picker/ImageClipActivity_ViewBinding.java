/*
 * Finds the clip container and the rotate button in ImageClipActivity's view tree, stores them in
 * the activity, and clears both on unbind.
 */
package com.dallalix.teldatro.ui.picker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ImageClipActivity_ViewBinding implements Unbinder {
  private ImageClipActivity target;

  public ImageClipActivity_ViewBinding(ImageClipActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImageClipActivity_ViewBinding(ImageClipActivity target, View source) {
    this.target = target;

    target.mClipImageContainer = Utils.findRequiredViewAsType(source, R.id.image_clip_container, "field 'mClipImageContainer'", FrameLayout.class);
    target.mRotateButton = Utils.findRequiredViewAsType(source, R.id.image_clip_rotate, "field 'mRotateButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ImageClipActivity target = this.target;
    // Throws on a second unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageContainer = null;
    target.mRotateButton = null;
  }
}
