/*
 * Fills the six widget fields of a ConnectStepView with views found in a source view by resource
 * id, and nulls them again on unbind. The constructor does every lookup at once, so the source
 * must already hold all six ids. The class is final, and unbind may run only once per binding
 * object.
 */
package com.teldatro.intelligentcontrol.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class ConnectStepView_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind knows which object to clear; it is null once unbind has run.
   */
  private ConnectStepView target;

  @UiThread
  public ConnectStepView_ViewBinding(ConnectStepView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llFirstStep = Utils.findRequiredViewAsType(source, R.id.ll_first_step, "field 'llFirstStep'", LinearLayout.class);
    target.llSecondStep = Utils.findRequiredViewAsType(source, R.id.ll_second_step, "field 'llSecondStep'", LinearLayout.class);
    target.llThirdStep = Utils.findRequiredViewAsType(source, R.id.ll_third_step, "field 'llThirdStep'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectStepView target = this.target;
    // A second unbind fails here, because the first call nulled this.target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPrevious = null;
    target.btnNext = null;
    target.ivClose = null;
    target.llFirstStep = null;
    target.llSecondStep = null;
    target.llThirdStep = null;
  }
}
