/*
 * Binds the image view of a CrmImgShowActivity from its layout and nulls it on unbind.
 */
package com.teldatro.crm;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CrmImgShowActivity_ViewBinding implements Unbinder {
  private CrmImgShowActivity target;

  /**
   * Looks up from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CrmImgShowActivity_ViewBinding(CrmImgShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmImgShowActivity_ViewBinding(CrmImgShowActivity target, View source) {
    this.target = target;

    target.showIV = Utils.findRequiredViewAsType(source, R.id.iv_img_preview, "field 'showIV'", ImageView.class);
  }

  /**
   * Can run only once; a second call throws because target is nulled first.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmImgShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showIV = null;
  }
}
