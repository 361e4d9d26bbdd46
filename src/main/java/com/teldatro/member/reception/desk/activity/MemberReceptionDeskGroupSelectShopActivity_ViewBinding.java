/*
 * Binds the shop-selection list into the activity and wires a second view, held in no activity
 * field, to call onViewClicked through a debounced listener. The binding keeps that view itself so
 * unbind can detach the listener. That view is reachable only through this binding.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskGroupSelectShopActivity_ViewBinding implements Unbinder {
  private MemberReceptionDeskGroupSelectShopActivity target;

  /**
   * This is the only reference to the clickable view, since the activity has no field for it.
   */
  private View mAllTvView;

  @UiThread
  public MemberReceptionDeskGroupSelectShopActivity_ViewBinding(
      MemberReceptionDeskGroupSelectShopActivity target) {
    // Requires the layout to be set so both ids can be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberReceptionDeskGroupSelectShopActivity_ViewBinding(
      final MemberReceptionDeskGroupSelectShopActivity target, View source) {
    this.target = target;

    View view;
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_group_select_shop_list_rv, "field 'mListRv'", RecyclerView.class);
    // The description mentions only the method, because the view is used for its click and never
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.ay_member_reception_desk_group_select_shop_all_tv, "method 'onViewClicked'");
    mAllTvView = view;
    // A debounced listener drops a click that arrives while a prior one is still being handled,
    // and otherwise calls onViewClicked.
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
    MemberReceptionDeskGroupSelectShopActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mListRv = null;

    // Clearing the listener releases the captured target from the view.
    mAllTvView.setOnClickListener(null);
    mAllTvView = null;
  }
}
