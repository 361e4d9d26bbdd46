/*
 * Finds each required child view of a source view by resource id and stores it in the matching
 * field of an AbnormalOrderDrawView, and clears those same fields when unbind is called. The
 * constructor must run first. unbind may succeed only once, because a second call finds the target
 * already null and throws. The constructor's assignments and unbind's nulling cover the same
 * fourteen fields, so adding or removing a view means changing both places.
 */
package com.teldatro.abnormal.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.abnormal.R;

public class AbnormalOrderDrawView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards means the bindings are
   * cleared.
   */
  private AbnormalOrderDrawView target;

  @UiThread
  public AbnormalOrderDrawView_ViewBinding(AbnormalOrderDrawView target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message quotes the field description if the id is
    // missing from source or the view is not of the requested class. A layout that drops or
    // retypes one of these ids therefore fails here, at construction time.
    target.tvOrganization = Utils.findRequiredViewAsType(source,
        R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvDataStart = Utils.findRequiredViewAsType(source,
        R.id.tv_data_start, "field 'tvDataStart'", TextView.class);
    target.tvDataEnd = Utils.findRequiredViewAsType(source,
        R.id.tv_data_end, "field 'tvDataEnd'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source,
        R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source,
        R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.rgExamine = Utils.findRequiredViewAsType(source,
        R.id.rg_examine, "field 'rgExamine'", RadioGroup.class);
    // The all-reasons checkbox is bound like the individual reason boxes; nothing here links its
    // checked state to theirs.
    target.cbReasonsAll = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_all, "field 'cbReasonsAll'", CheckBox.class);
    target.cbReasonsAmount = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_amount, "field 'cbReasonsAmount'", CheckBox.class);
    target.cbReasonsQuantity = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_quantity, "field 'cbReasonsQuantity'", CheckBox.class);
    target.cbReasonsConsumptionFrequency = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_consumption_frequency, "field 'cbReasonsConsumptionFrequency'", CheckBox.class);
    target.cbReasonsDiscount = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_discount, "field 'cbReasonsDiscount'", CheckBox.class);
    target.cbReasonsReturn = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_return, "field 'cbReasonsReturn'", CheckBox.class);
    target.cbReasonsPay = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_pay, "field 'cbReasonsPay'", CheckBox.class);
    target.cbReasonsNoPerson = Utils.findRequiredViewAsType(source,
        R.id.cb_reasons_no_person, "field 'cbReasonsNoPerson'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the lines below clear the view's
    // fields while this binding already reports itself cleared.
    AbnormalOrderDrawView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference lets the views be collected, and any later use of these fields
    // meets null.
    target.tvOrganization = null;
    target.tvDataStart = null;
    target.tvDataEnd = null;
    target.btnReset = null;
    target.btnCommit = null;
    target.rgExamine = null;
    target.cbReasonsAll = null;
    target.cbReasonsAmount = null;
    target.cbReasonsQuantity = null;
    target.cbReasonsConsumptionFrequency = null;
    target.cbReasonsDiscount = null;
    target.cbReasonsReturn = null;
    target.cbReasonsPay = null;
    target.cbReasonsNoPerson = null;
  }
}
