/*
 * Wires the fragment's list, divider line and network-error panel from the inflated layout into
 * the fragment's fields. Taps on the error panel and on the kind and identity views go to the
 * fragment's onViewClicked, which receives the tapped view. The constructor does all the binding
 * at once. unbind reverses it by nulling the fragment's fields and detaching each listener, and it
 * may run only once.
 */
package com.teldatro.blacklist.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlackListDatabaseFragment_ViewBinding implements Unbinder {
  private BlackListDatabaseFragment target;

  /**
   * The click views are held here, apart from the fragment, so unbind can still detach their
   * listeners after the fragment's fields are nulled. The kind and identity views have no fragment
   * field at all.
   */
  private View mNetErrorLlClickView;

  private View mKindClickView;

  private View mIdentityClickView;

  @UiThread
  public BlackListDatabaseFragment_ViewBinding(final BlackListDatabaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in that error.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_black_list_data_base_rv, "field 'mListRv'", RecyclerView.class);
    target.mLine = Utils.findRequiredView(source, R.id.ay_black_list_data_base_line_vv, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.blacklist_no_arrive_data_base_net_view, "field 'mNetErrorLl' and method 'onViewClicked'");
    target.mNetErrorLl = Utils.castView(view, R.id.blacklist_no_arrive_data_base_net_view, "field 'mNetErrorLl'", LinearLayout.class);
    mNetErrorLlClickView = view;
    // The listener captures the constructor's final target rather than this.target, so the
    // fragment stays reachable through the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ay_black_list_data_base_kind, "method 'onViewClicked'");
    mKindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.ay_black_list_data_base_identity, "method 'onViewClicked'");
    mIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListDatabaseFragment target = this.target;
    // Nulling this.target before anything else makes a second unbind call fail here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mLine = null;
    target.mNetErrorLl = null;

    mNetErrorLlClickView.setOnClickListener(null);
    mNetErrorLlClickView = null;
    mKindClickView.setOnClickListener(null);
    mKindClickView = null;
    mIdentityClickView.setOnClickListener(null);
    mIdentityClickView = null;
  }
}
