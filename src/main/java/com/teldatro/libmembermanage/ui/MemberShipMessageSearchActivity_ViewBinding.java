/*
 * Binds a MemberShipMessageSearchActivity's filter form. It sets up four EditText range fields for
 * total and average consumption, six TextView selectors that are both stored in fields and
 * clickable, and confirm and reset buttons that are only clickable. Every click from all eight
 * views is debounced and forwarded with the clicked view to the single onViewClicked(View), which
 * must tell them apart itself. The eight clickable views are also held privately so unbind can
 * detach their listeners after nulling the ten activity fields; a second unbind throws.
 */
package com.teldatro.libmembermanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libmembermanage.R;

public class MemberShipMessageSearchActivity_ViewBinding implements Unbinder {
  private MemberShipMessageSearchActivity target;

  /**
   * These eight references exist only for unbind; six of them point at the same views the activity
   * holds as TextView fields, which unbind nulls separately.
   */
  private View shopTvView;

  private View identityTvView;

  private View genderTvView;

  private View blackListTvView;

  private View labTvView;

  private View orderTvView;

  private View confirmTvView;

  private View resetTvView;

  @UiThread
  public MemberShipMessageSearchActivity_ViewBinding(MemberShipMessageSearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipMessageSearchActivity_ViewBinding(final MemberShipMessageSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Min and max inputs for both totals and averages are bound as plain EditText; no listeners
    // are attached to them here.
    target.mTotalConsumeMinEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_message_total_consume_min_et, "field 'mTotalConsumeMinEt'", EditText.class);
    target.mTotalConsumeMaxEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_message_total_consume_max_et, "field 'mTotalConsumeMaxEt'", EditText.class);
    target.mAvgConsumeMinEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_message_avg_consume_min_et, "field 'mAvgConsumeMinEt'", EditText.class);
    target.mAvgConsumeMaxEt = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_message_avg_consume_max_et, "field 'mAvgConsumeMaxEt'", EditText.class);
    // One lookup serves both the field and the click binding; the description names both, so a
    // missing view's error message points at both uses.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_shop_tv, "field 'mShopTv' and method 'onViewClicked'");
    // castView checks the already-found view against TextView and throws IllegalStateException on
    // a mismatch, naming mShopTv.
    target.mShopTv = Utils.castView(view, R.id.ay_member_ship_message_search_shop_tv, "field 'mShopTv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes p0, the clicked view, so the same method serves all eight views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_identity_tv, "field 'mIdentityTv' and method 'onViewClicked'");
    target.mIdentityTv = Utils.castView(view, R.id.ay_member_ship_message_search_identity_tv, "field 'mIdentityTv'", TextView.class);
    identityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_gender_tv, "field 'mGenderTv' and method 'onViewClicked'");
    target.mGenderTv = Utils.castView(view, R.id.ay_member_ship_message_search_gender_tv, "field 'mGenderTv'", TextView.class);
    genderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_black_list_tv, "field 'mBlackListTv' and method 'onViewClicked'");
    target.mBlackListTv = Utils.castView(view, R.id.ay_member_ship_message_search_black_list_tv, "field 'mBlackListTv'", TextView.class);
    blackListTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_lab_tv, "field 'mLabTv' and method 'onViewClicked'");
    target.mLabTv = Utils.castView(view, R.id.ay_member_ship_message_search_lab_tv, "field 'mLabTv'", TextView.class);
    labTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_search_order_tv, "field 'mOrderTv' and method 'onViewClicked'");
    target.mOrderTv = Utils.castView(view, R.id.ay_member_ship_message_search_order_tv, "field 'mOrderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and reset have no activity field here; only the click reaches the activity, with the
    // view passed as p0.
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_ship_message_reset_tv, "method 'onViewClicked'");
    resetTvView = view;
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
    MemberShipMessageSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first keeps a repeated call from reaching the clearing code below.
    this.target = null;

    target.mTotalConsumeMinEt = null;
    target.mTotalConsumeMaxEt = null;
    target.mAvgConsumeMinEt = null;
    target.mAvgConsumeMaxEt = null;
    // These six fields refer to the same views as six of the private click references, so both
    // sides are cleared: the fields here and the listeners below.
    target.mShopTv = null;
    target.mIdentityTv = null;
    target.mGenderTv = null;
    target.mBlackListTv = null;
    target.mLabTv = null;
    target.mOrderTv = null;

    // Removing each listener breaks the link from view to activity that the captured target
    // creates.
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    identityTvView.setOnClickListener(null);
    identityTvView = null;
    genderTvView.setOnClickListener(null);
    genderTvView = null;
    blackListTvView.setOnClickListener(null);
    blackListTvView = null;
    labTvView.setOnClickListener(null);
    labTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
  }
}
