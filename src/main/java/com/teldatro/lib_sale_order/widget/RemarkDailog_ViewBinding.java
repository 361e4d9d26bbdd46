/*
 * Connects a RemarkDailog to the views of its inflated layout. The constructor finds each required
 * view by ID, assigns it to the dialog's field and routes focus changes and clicks to the dialog's
 * handlers. ButterKnife.bind returns this object as an Unbinder. unbind reverses the work exactly
 * once, clearing the fields and removing the listeners so the views stop calling back into the
 * dialog.
 */
package com.teldatro.lib_sale_order.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_sale_order.R;

public class RemarkDailog_ViewBinding implements Unbinder {
  private RemarkDailog target;

  /**
   * Kept so unbind can remove the focus listener from the same view it was attached to.
   */
  private View editInputView;

  private View imgSendView;

  @UiThread
  public RemarkDailog_ViewBinding(RemarkDailog target, View source) {
    this.target = target;

    View view;
    // If the ID is absent from source, findRequiredView throws, and the description text names the
    // affected field and method in the error.
    view = Utils.findRequiredView(source, R.id.edt_input, "field 'editInput' and method 'onPasswordFocusChange'");
    target.editInput = Utils.castView(view, R.id.edt_input, "field 'editInput'", EditText.class);
    editInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChange(v, hasFocus);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNumTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onViewClicked'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
    imgSendView = view;
    // The debouncing listener keeps a quick double tap from running onViewClicked, and so
    // sendBack, twice.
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
    RemarkDailog target = this.target;
    // target is set to null right after this check, so a second call to unbind always fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;
    target.orderNumTv = null;
    target.orderNameTv = null;
    target.imgSend = null;

    editInputView.setOnFocusChangeListener(null);
    editInputView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
