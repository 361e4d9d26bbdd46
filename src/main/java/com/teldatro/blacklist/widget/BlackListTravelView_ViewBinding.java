/*
 * Binds the travel widget's list, its error label and its "more" label. Taps on the "more" label
 * go to the widget's no-argument onViewClicked. unbind clears the three fields and that listener,
 * and it throws on a repeat call.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlackListTravelView_ViewBinding implements Unbinder {
  private BlackListTravelView target;

  private View mMoreClickView;

  @UiThread
  public BlackListTravelView_ViewBinding(final BlackListTravelView target, View source) {
    this.target = target;

    View view;
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_travel_list_rv, "field 'mListRv'", RecyclerView.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // message carries the quoted field name.
    target.mListErrorTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_travel_list_error_tv, "field 'mListErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_blacklist_travel_list_more_tv, "field 'mMoreTv' and method 'onViewClicked'");
    target.mMoreTv = Utils.castView(view, R.id.view_blacklist_travel_list_more_tv, "field 'mMoreTv'", TextView.class);
    mMoreClickView = view;
    // Clicks that arrive before the debouncing listener re-enables itself on the main thread are
    // dropped.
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
    BlackListTravelView target = this.target;
    // This guard rejects unbinding an instance whose bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mListErrorTv = null;
    target.mMoreTv = null;

    mMoreClickView.setOnClickListener(null);
    mMoreClickView = null;
  }
}
