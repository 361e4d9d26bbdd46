/*
 * Binds the must, name and value text views of a ReceptionDeskCustomBaseDialogView from its
 * layout, and forwards debounced clicks on the value view to target.onViewClicked(). unbind()
 * undoes all of this and may run only once.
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

public class ReceptionDeskCustomBaseDialogView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomBaseDialogView target;

  private View view7f0b0519;

  @UiThread
  public ReceptionDeskCustomBaseDialogView_ViewBinding(
      final ReceptionDeskCustomBaseDialogView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from source.
    target.mMustTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_must_tv, "field 'mMustTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_custom_dialog_name_tv, "field 'mNameTv'", TextView.class);
    // The view is fetched untyped because it feeds both the field and the click listener; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv' and method 'onViewClicked'");
    target.mValueTv = Utils.castView(view, R.id.view_reception_desk_custom_dialog_value_tv, "field 'mValueTv'", TextView.class);
    view7f0b0519 = view;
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
    ReceptionDeskCustomBaseDialogView target = this.target;
    // Clearing target first means a second unbind() fails here instead of touching the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMustTv = null;
    target.mNameTv = null;
    target.mValueTv = null;

    // Detaching the listener drops the view's reference to the captured target.
    view7f0b0519.setOnClickListener(null);
    view7f0b0519 = null;
  }
}
