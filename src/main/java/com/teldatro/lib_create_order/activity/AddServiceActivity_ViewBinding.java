/*
 * Binds four views of an AddServiceActivity by id, either from the activity's own window or from a
 * caller's view, and clears them on unbind. One constructor delegates to the other, so both paths
 * do the same lookups and fail in the same way on a missing id.
 */
package com.teldatro.lib_create_order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_create_order.R;

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceActivity_ViewBinding(AddServiceActivity target, View source) {
    this.target = target;

    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'llRecyclerView'", RecyclerView.class);
    target.flContinueAddService = Utils.findRequiredViewAsType(source, R.id.fl_continue_add_service, "field 'flContinueAddService'", FrameLayout.class);
    // This field and the next are typed as Button, and the view at that id must be a Button for
    // the cast to succeed.
    target.llCancelService = Utils.findRequiredViewAsType(source, R.id.ll_cancel_service, "field 'llCancelService'", Button.class);
    target.llCreateService = Utils.findRequiredViewAsType(source, R.id.ll_create_service, "field 'llCreateService'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecyclerView = null;
    target.flContinueAddService = null;
    target.llCancelService = null;
    target.llCreateService = null;
  }
}
