/*
 * Wires an ExpiredDialog to its layout with ButterKnife. The constructor fills titleTv and
 * messageTv and routes OK-button clicks to okDismiss, and unbind reverses all of it.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class ExpiredDialog_ViewBinding implements Unbinder {
  private ExpiredDialog target;

  private View okButtonView;

  public ExpiredDialog_ViewBinding(ExpiredDialog target) {
    // Searches the dialog window's whole decor view, so all three ids must sit inside the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ExpiredDialog_ViewBinding(final ExpiredDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.expired_dialog_title, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.expired_dialog_message, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expired_dialog_ok_btn, "method 'okDismiss'");
    okButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // okDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.okDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    ExpiredDialog target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;

    // Clearing the listener drops the button's reference to the dialog held by the anonymous
    // class.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
