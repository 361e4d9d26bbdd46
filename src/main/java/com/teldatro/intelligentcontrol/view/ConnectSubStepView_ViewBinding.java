/*
 * Assigns the next button and close icon of a ConnectSubStepView from a source view by id, and
 * clears both fields on unbind. The class is final, and a second unbind throws.
 */
package com.teldatro.intelligentcontrol.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.intelligentcontrol.R;

public final class ConnectSubStepView_ViewBinding implements Unbinder {
  private ConnectSubStepView target;

  @UiThread
  public ConnectSubStepView_ViewBinding(ConnectSubStepView target, View source) {
    this.target = target;

    // Both ids must exist in the source with the stated types, or construction throws before
    // target is usable.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectSubStepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.ivClose = null;
  }
}
