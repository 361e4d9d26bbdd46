/*
 * Connects the row's three text views to their layout ids and sends clicks on the value view to
 * onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind clears the
 * fields and the listener and may run only once: a second call throws IllegalStateException.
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

public class ReceptionDeskCustomUpdateDialogView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomUpdateDialogView target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View valueView;

  @UiThread
  public ReceptionDeskCustomUpdateDialogView_ViewBinding(ReceptionDeskCustomUpdateDialogView target,
      View source) {
    this.target = target;

    View view;
    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_name_tv, "field 'mNameTv'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click handler, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv' and method 'onViewClicked'");
    target.mValueTv = Utils.castView(view, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv'", TextView.class);
    valueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomUpdateDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the bindings as released for the check above.
    this.target = null;

    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueTv = null;

    valueView.setOnClickListener(null);
    valueView = null;
  }
}
