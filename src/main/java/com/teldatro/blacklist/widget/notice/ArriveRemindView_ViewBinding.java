/*
 * Attaches an ArriveRemindView's view fields to the child views found under a given source view
 * and sends clicks on the get-message text view to the target's onViewClicked. The constructor
 * does every lookup up front, so a missing or wrongly typed child fails at bind time rather than
 * at first use. unbind undoes this once: it nulls the fields, detaches the click listener and
 * rejects a second call.
 */
package com.teldatro.blacklist.widget.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArriveRemindView_ViewBinding implements Unbinder{
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ArriveRemindView target;

  /**
   * Kept so unbind can detach the click listener without looking the view up again.
   */
  private View getMessageTvView;

  /**
   * Each lookup throws if the id is absent under source; the quoted string only names the field in
   * that error message.
   */
  @UiThread
  public ArriveRemindView_ViewBinding(final ArriveRemindView target, View source) {
    this.target = target;

    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_name_tv, "field 'mNameTv'", TextView.class);
    target.mIdentityTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_identity_tv, "field 'mIdentityTv'", TextView.class);
    target.mTagTfl = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_tag_tfl, "field 'mTagTfl'", TagFlowLayout.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_shop_name_tv, "field 'mShopNameTv'", TextView.class);
    target.mPlaceAndTimeTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_arrive_remind_place_and_time_tv, "field 'mPlaceAndTimeTv'", TextView.class);
    // Looked up as a plain View first because it is used twice, as the mGetMessageTv field and as
    // the click source; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.view_blacklist_arrive_remind_get_message_tv, "field 'mGetMessageTv' and method 'onViewClicked'");
    target.mGetMessageTv = Utils.castView(view,R.id.view_blacklist_arrive_remind_get_message_tv, "field 'mGetMessageTv'", TextView.class);
    getMessageTvView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }
  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ArriveRemindView target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means the check above catches any later call,
    // even if a step below throws.
    this.target = null;

    target.mHeadIv = null;    target.mNameTv = null;    target.mIdentityTv = null;    target.mTagTfl = null;    target.mShopNameTv = null;    target.mPlaceAndTimeTv = null;    target.mGetMessageTv = null;
    // The listener reaches the target through the captured final parameter, so removing it stops
    // the view from calling the target after unbind.
    getMessageTvView.setOnClickListener(null);
    getMessageTvView = null;

  }
}
