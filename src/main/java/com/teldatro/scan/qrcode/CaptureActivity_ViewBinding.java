/*
 * Looks up the activity's header, two relative layouts, button and preview surface and stores them
 * in its fields. Unbind sets those fields back to null so the activity no longer holds its views.
 */
package com.teldatro.scan.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.widget.HeaderLayout;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Searches from the window's decor view, so it must run after the content layout is set; any
    // missing view, or one of the wrong class, throws at once.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.common_header_layout, "field 'mHeaderLayout'", HeaderLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", RelativeLayout.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    target.mManualBtn = Utils.findRequiredViewAsType(source, R.id.manual_btn, "field 'mManualBtn'", Button.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mPreview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mContainer = null;
    target.mCropLayout = null;
    target.mManualBtn = null;
    target.mPreview = null;
  }
}
