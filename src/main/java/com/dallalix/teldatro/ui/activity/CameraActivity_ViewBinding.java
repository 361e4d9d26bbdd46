/*
 * Binds the camera screen's eight views into CameraActivity fields: the preview SurfaceView, an
 * ImageView, the take-photo text, the discard, submit, close and camera-switch buttons, and the
 * root layout. Construction looks each view up by id and casts it, throwing at the first missing
 * or mistyped one. unbind() releases the activity and nulls every bound field, and may be called
 * only once.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * The decor view is the search root here, so binding must follow setContentView.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // surfaceView must be a real SurfaceView at this id, because the lookup checks the class
    // before assigning.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    target.ibDicard = Utils.findRequiredViewAsType(source, R.id.ib_dicard, "field 'ibDicard'", ImageButton.class);
    target.ibSubmit = Utils.findRequiredViewAsType(source, R.id.ib_submit, "field 'ibSubmit'", ImageButton.class);
    // ivClose is cast to ImageButton, not ImageView, so the layout element at iv_close must be an
    // ImageButton.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ayWaterCameraSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ay_water_camera_switch_camera, "field 'ayWaterCameraSwitchCamera'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind() throw
    // IllegalStateException.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.imageView = null;
    target.tvTakePhoto = null;
    target.ibDicard = null;
    target.ibSubmit = null;
    target.ivClose = null;
    target.rlRoot = null;
    target.ayWaterCameraSwitchCamera = null;
  }
}
