/*
 * Binds the scroll indicator and the view pager of the contract creation screen to
 * CrmCreateContractActivity, and nulls both in unbind. The two views are looked up independently,
 * and nothing here links the indicator to the pager.
 */
package com.teldatro.crm.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CrmCreateContractActivity_ViewBinding implements Unbinder {
  private CrmCreateContractActivity target;

  @UiThread
  public CrmCreateContractActivity_ViewBinding(CrmCreateContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmCreateContractActivity_ViewBinding(CrmCreateContractActivity target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a different view class throws
    // IllegalStateException.
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_crm_create, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_crm_create, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Calling again throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrmCreateContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollIndicatorView = null;
    target.viewPager = null;
  }
}
