/*
 * Binds the pager, draggable add button and tab layout of a CrmNewActivity and nulls them on
 * unbind; no listeners are attached here.
 */
package com.teldatro.crm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.widget.DragFloatActionButton;

public class CrmNewActivity_ViewBinding implements Unbinder {
  private CrmNewActivity target;

  @UiThread
  public CrmNewActivity_ViewBinding(CrmNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is required and cast to its declared type, so a missing id or a layout using a
   * different view class for it throws here.
   */
  @UiThread
  public CrmNewActivity_ViewBinding(CrmNewActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpage_crm_main, "field 'viewpager'", NoneScrollPager.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.crm_btn_add, "field 'addBtn'", DragFloatActionButton.class);
    target.mTabGroup = Utils.findRequiredViewAsType(source, R.id.crm_tab_layout, "field 'mTabGroup'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after target itself is nulled, and that null makes
    // a second unbind throw.
    CrmNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.addBtn = null;
    target.mTabGroup = null;
  }
}
