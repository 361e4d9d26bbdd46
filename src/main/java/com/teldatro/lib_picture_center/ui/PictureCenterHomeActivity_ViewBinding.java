/*
 * Fills the activity's four view fields by looking up required views by id in a root view, and
 * nulls them again on unbind.
 */
package com.teldatro.lib_picture_center.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_picture_center.R;

public class PictureCenterHomeActivity_ViewBinding implements Unbinder {
  private PictureCenterHomeActivity target;

  /**
   * With no root given, the window's decor view is searched, which covers the whole activity
   * layout.
   */
  public PictureCenterHomeActivity_ViewBinding(PictureCenterHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureCenterHomeActivity_ViewBinding(PictureCenterHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name appears in the error message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.piccenterhome_drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.llFilterArea = Utils.findRequiredViewAsType(source, R.id.piccenterhome_ll_filter_area, "field 'llFilterArea'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.piccenter_viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.piccenter_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    PictureCenterHomeActivity target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.llFilterArea = null;
    target.viewPager = null;
    target.mTabLayout = null;
  }
}
