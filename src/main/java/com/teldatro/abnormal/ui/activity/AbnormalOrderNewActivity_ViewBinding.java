/*
 * Links the search box, pager, filter area, drawer and tab bar of AbnormalOrderNewActivity to its
 * fields, and releases them in unbind. The views are found by id under either the window decor
 * view or a root the caller passes. So the layout must be inflated before construction. Any
 * missing id or type mismatch throws from Utils.findRequiredViewAsType.
 */
package com.teldatro.abnormal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.abnormal.R;
import com.teldatro.widget.XEditText;

public class AbnormalOrderNewActivity_ViewBinding implements Unbinder {
  private AbnormalOrderNewActivity target;

  @UiThread
  public AbnormalOrderNewActivity_ViewBinding(AbnormalOrderNewActivity target) {
    // Delegates with the decor view, which holds the whole window including the drawer layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalOrderNewActivity_ViewBinding(AbnormalOrderNewActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom; if, say, the drawer id is missing, the search box, pager and
    // filter area are already set when the exception leaves.
    target.abnormalOrderSearchEdittext = Utils.findRequiredViewAsType(source, R.id.abnormal_order_search_edittext, "field 'abnormalOrderSearchEdittext'", XEditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.abnormal_order_viewpager, "field 'viewPager'", ViewPager.class);
    target.abnormalOrderLlFilterArea = Utils.findRequiredViewAsType(source, R.id.abnormal_order_ll_filter_area, "field 'abnormalOrderLlFilterArea'", LinearLayout.class);
    target.abnormalOrderNewDrawerLayout = Utils.findRequiredViewAsType(source, R.id.abnormal_order_new_drawer_layout, "field 'abnormalOrderNewDrawerLayout'", DrawerLayout.class);
    target.drawableLayout = Utils.findRequiredViewAsType(source, R.id.abnormal_order_tab_layout, "field 'drawableLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalOrderNewActivity target = this.target;
    // After the first unbind the target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if this binding object lives
    // on.
    target.abnormalOrderSearchEdittext = null;
    target.viewPager = null;
    target.abnormalOrderLlFilterArea = null;
    target.abnormalOrderNewDrawerLayout = null;
    target.drawableLayout = null;
  }
}
