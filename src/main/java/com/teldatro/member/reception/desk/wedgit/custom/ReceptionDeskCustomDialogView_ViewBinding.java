/*
 * Fills the mMustTv, mNameTv and mValueTv fields of a ReceptionDeskCustomDialogView, using the
 * same dialog ids as the base dialog binding. It also hooks a click listener on the value view
 * that calls target.onViewClicked(). unbind() may be called at most once.
 */
package com.teldatro.member.reception.desk.wedgit.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomDialogView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomDialogView target;

  /**
   * Kept so that unbind() can remove the listener set on the value view.
   */
  private View view7f0b0519;

  @UiThread
  public ReceptionDeskCustomDialogView_ViewBinding(
      final ReceptionDeskCustomDialogView target, View source) {
    this.target = target;

    View view;
    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv' and method 'onViewClicked'");
    target.mValueTv = Utils.castView(view, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv'", TextView.class);
    view7f0b0519 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the view has
    // run, so taps in quick succession trigger onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueTv = null;

    // Removing the listener and then clearing this field leaves neither the view nor this binding
    // holding the target.
    view7f0b0519.setOnClickListener(null);
    view7f0b0519 = null;
  }
}
