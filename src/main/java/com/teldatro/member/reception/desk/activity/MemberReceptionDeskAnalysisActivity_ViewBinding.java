/*
 * Binds the analysis screen's content container, drawer frame, drawer layout and scrolling area
 * from the activity's view tree into its fields, and nulls them on unbind. Binding needs the
 * content view already inflated. Unbinding is allowed once per instance.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskAnalysisActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskAnalysisActivity target;

  @UiThread
  public MemberReceptionDeskAnalysisActivity_ViewBinding(
      MemberReceptionDeskAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskAnalysisActivity_ViewBinding(
      MemberReceptionDeskAnalysisActivity target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or the view is not of the given class.
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    // The drawer layout is bound separately from the frame layout looked up just before it.
    target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_layout_dl, "field 'mLayoutDl'", DrawerLayout.class);
    target.mScreenshotSl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_screenshot_sl, "field 'mScreenshotSl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionDeskAnalysisActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is already null.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mContentLl = null;
    target.mDrawerFl = null;
    target.mLayoutDl = null;
    target.mScreenshotSl = null;
  }
}
