/*
 * Fills a MemberShipDoubtClerkActivity's shop text, list and StateView fields from its layout and
 * forwards debounced clicks on the shop row to onViewClicked. unbind nulls those three fields and
 * removes the row listener; it is a one-shot call guarded by the target reference.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;
import com.teldatro.widget.StateView;

public class MemberShipDoubtClerkActivity_ViewBinding implements Unbinder {
  private MemberShipDoubtClerkActivity target;

  private View shopLlView;

  @UiThread
  public MemberShipDoubtClerkActivity_ViewBinding(MemberShipDoubtClerkActivity target) {
    // Binds against the whole window, so call it only after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipDoubtClerkActivity_ViewBinding(final MemberShipDoubtClerkActivity target,
      View source) {
    this.target = target;

    View view;
    target.mClerkShopTv = Utils.findRequiredViewAsType(source, R.id.member_ship_doubt_clerk_shop_tv, "field 'mClerkShopTv'", TextView.class);
    target.mClerkListRv = Utils.findRequiredViewAsType(source, R.id.member_ship_doubt_clerk_list_rv, "field 'mClerkListRv'", RecyclerView.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.member_ship_doubt_clerk_state_sv, "field 'mStateSv'", StateView.class);
    view = Utils.findRequiredView(source, R.id.member_ship_doubt_clerk_shop_ll, "method 'onViewClicked'");
    shopLlView = view;
    // DebouncingOnClickListener filters clicks before doClick: a repeat tap arriving before the
    // main thread re-enables clicking is dropped, so a quick double tap does not run onViewClicked
    // twice.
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
    MemberShipDoubtClerkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClerkShopTv = null;
    target.mClerkListRv = null;
    target.mStateSv = null;

    // Detaching the listener drops the anonymous class's hold on the activity, so the row view
    // cannot keep it alive.
    shopLlView.setOnClickListener(null);
    shopLlView = null;
  }
}
