/*
 * Connects three LinearLayout fields of the customer-service screen to views in its layout and
 * clears them later. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given view. A missing or wrongly typed view fails at bind time.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.llCommonQuestions = Utils.findRequiredViewAsType(source, R.id.ll_common_questions, "field 'llCommonQuestions'", LinearLayout.class);
    target.llOnlineConsultation = Utils.findRequiredViewAsType(source, R.id.ll_online_consultation, "field 'llOnlineConsultation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.llBottomLayout = null;
    target.llCommonQuestions = null;
    target.llOnlineConsultation = null;
  }
}
