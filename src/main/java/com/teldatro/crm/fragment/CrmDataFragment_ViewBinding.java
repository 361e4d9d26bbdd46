/*
 * Binds the one SegmentTabLayout of CrmDataFragment from the fragment's view and nulls it on
 * unbind, which throws if repeated.
 */
package com.teldatro.crm.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.crm.R;

public class CrmDataFragment_ViewBinding implements Unbinder {
  private CrmDataFragment target;

  @UiThread
  public CrmDataFragment_ViewBinding(CrmDataFragment target, View source) {
    this.target = target;

    // SegmentTabLayout is a third-party tab widget. The layout must use that class or a subclass
    // for the type check to pass.
    target.switchTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_crm_switch, "field 'switchTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTabLayout = null;
  }
}
