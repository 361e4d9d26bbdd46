/*
 * Binds MemberShipMessageFragment's search box, screen label, contacts list and state view from
 * the source view the caller passes in. The screen label is both stored in a field and wired to
 * onViewClicked. unbind clears every field and the listener, and it may run only once per binding.
 */
package com.teldatro.libmembermanage.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.libmembermanage.R;
import com.teldatro.widget.StateView;

public class MemberShipMessageFragment_ViewBinding implements Unbinder {
  private MemberShipMessageFragment target;

  /**
   * Keeps the screen label so unbind can remove its click listener.
   */
  private View view006;

  @UiThread
  public MemberShipMessageFragment_ViewBinding(final MemberShipMessageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_message_search_et, "field 'mSearchEt'", EditText.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ft_member_ship_message_screen_tv, "field 'mScreenTv' and method 'onViewClicked'");
    // castView throws if the view at this id is not a TextView.
    target.mScreenTv = Utils.castView(view, R.id.ft_member_ship_message_screen_tv, "field 'mScreenTv'", TextView.class);
    view006 = view;
    // Clicks within a short burst are debounced into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mContactsRv = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_message_contacts_rv, "field 'mContactsRv'", PullToRefreshRecycleView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_message_state, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the work.
    this.target = null;

    target.mSearchEt = null;
    target.mScreenTv = null;
    target.mContactsRv = null;
    target.mStateView = null;

    // Removes the listener so the fragment is no longer reachable through the view.
    view006.setOnClickListener(null);
    view006 = null;
  }
}
