/*
 * Connects an ImageDetailViewActivity's view fields to views in its layout and later disconnects
 * them. The constructor looks up each field's view by id and expected type; unbind sets the same
 * fields back to null and forgets the activity. Each instance therefore supports one bind followed
 * by one unbind.
 */
package com.teldatro.libmediaviewer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.HackyViewPager;

public class ImageDetailViewActivity_ViewBinding implements Unbinder {
  private ImageDetailViewActivity target;

  @UiThread
  public ImageDetailViewActivity_ViewBinding(ImageDetailViewActivity target) {
    // Searches the activity's whole window through its decor view, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailViewActivity_ViewBinding(ImageDetailViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type, so a layout mismatch shows up at bind time rather than later.
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.image_view_counter, "field 'mCounter'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'mPager'", HackyViewPager.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.pager_item_handover_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.image_detail_root, "field 'mRootView'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'mBack'", ImageView.class);
    target.rightContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_image_right_container, "field 'rightContainerLayout'", LinearLayout.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.iv_image_edit, "field 'editIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.iv_image_share, "field 'shareIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailViewActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCounter = null;
    target.mPager = null;
    target.mIndicatorLayout = null;
    target.mRootView = null;
    target.mBack = null;
    target.rightContainerLayout = null;
    target.editIv = null;
    target.shareIv = null;
  }
}
