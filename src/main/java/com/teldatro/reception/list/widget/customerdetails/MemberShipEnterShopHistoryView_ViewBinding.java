/*
 * Binds the history RecyclerView and the 'more' TextView into a MemberShipEnterShopHistoryView and
 * routes clicks on both to its onViewClicked. Each view is fetched once, cast to its field type,
 * and also kept in a private field so unbind can remove the click listener installed on it.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipEnterShopHistoryView_ViewBinding implements Unbinder {
  private MemberShipEnterShopHistoryView target;

  private View historyListRvView;
  private View moreRvView;

  @UiThread
  public MemberShipEnterShopHistoryView_ViewBinding(MemberShipEnterShopHistoryView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_member_ship_enter_shop_history_list_rv, "field 'mHistoryListRv' and method 'onViewClicked'");
    target.mHistoryListRv = Utils.castView(view, R.id.view_member_ship_enter_shop_history_list_rv, "field 'mHistoryListRv'", RecyclerView.class);
    historyListRvView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has processed the current one, so a quick double tap opens the history screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_member_ship_enter_shop_history_more_rv, "field 'mMoreRv' and method 'onViewClicked'");
    target.mMoreRv = Utils.castView(view, R.id.view_member_ship_enter_shop_history_more_rv, "field 'mMoreRv'", TextView.class);
    moreRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipEnterShopHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryListRv = null;
    target.mMoreRv = null;

    // Removing the listeners stops a later click from calling onViewClicked on the released
    // target; the kept view fields are then dropped too.
    historyListRvView.setOnClickListener(null);
    historyListRvView = null;
    moreRvView.setOnClickListener(null);
    moreRvView = null;
  }
}
