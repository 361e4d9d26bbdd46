/*
 * Binds three views of the picture show screen, a StateView, a PhotoView and an ImageView for
 * saving, into the ProblemPicShowActivity, and clears them on unbind, which throws if called
 * twice.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;

public class ProblemPicShowActivity_ViewBinding implements Unbinder {
  private ProblemPicShowActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public ProblemPicShowActivity_ViewBinding(ProblemPicShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemPicShowActivity_ViewBinding(ProblemPicShowActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.pro_pic_stateview, "field 'mStateView'", StateView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.pro_pic, "field 'mPhotoView'", PhotoView.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.pro_pic_save, "field 'mSaveBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProblemPicShowActivity target = this.target;
    // Null means unbind already ran; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mPhotoView = null;
    target.mSaveBtn = null;
  }
}
