/*
 * Binds the filter popup MemberReceptionSelectPopupWindow: five CheckBoxes, an age TagFlowLayout,
 * and two clickable reset and confirm views that both call the popup's onViewClicked. The two
 * click views are kept in fields only so unbind can detach their listeners. unbind nulls the six
 * view fields, removes both listeners, and may run only once.
 */
package com.teldatro.reception.list.widget;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MemberReceptionSelectPopupWindow_ViewBinding implements Unbinder {
  private MemberReceptionSelectPopupWindow target;

  /**
   * view7f0b07f4 holds the reset view and view7f0b07f1 holds the confirm view; each gets its
   * listener in the constructor.
   */
  private View view7f0b07f4;

  private View view7f0b07f1;

  @UiThread
  public MemberReceptionSelectPopupWindow_ViewBinding(
      final MemberReceptionSelectPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.mMemberCb = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_member_cb, "field 'mMemberCb'", CheckBox.class);
    target.mCustomerCb = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_customer_cb, "field 'mCustomerCb'", CheckBox.class);
    target.mNewCustomerCb = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_new_customer_cb, "field 'mNewCustomerCb'", CheckBox.class);
    target.mMaleCb = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_male_cb, "field 'mMaleCb'", CheckBox.class);
    target.mFemaleCb = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_female_cb, "field 'mFemaleCb'", CheckBox.class);
    target.mAgeTfl = Utils.findRequiredViewAsType(source, R.id.pop_member_reception_type_age_tfl, "field 'mAgeTfl'", TagFlowLayout.class);
    // Reset and confirm are not stored on the popup. They share one handler and differ only in the
    // View passed to it.
    view = Utils.findRequiredView(source, R.id.pop_member_ship_reception_reset_tv, "method 'onViewClicked'");
    view7f0b07f4 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the previous one has
    // been handled and re-enabled on the main thread, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_member_ship_reception_confirm_tv, "method 'onViewClicked'");
    view7f0b07f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberReceptionSelectPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemberCb = null;
    target.mCustomerCb = null;
    target.mNewCustomerCb = null;
    target.mMaleCb = null;
    target.mFemaleCb = null;
    target.mAgeTfl = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which in turn
    // hold target.
    view7f0b07f4.setOnClickListener(null);
    view7f0b07f4 = null;
    view7f0b07f1.setOnClickListener(null);
    view7f0b07f1 = null;
  }
}
