/*
 * Connects MemberDeskMainDrawView to its layout through ButterKnife. Six views are looked up under
 * the root: the start time, end time, shop and label views become TextView fields on the target,
 * while reset and submit are kept only by this binder. Each of the six gets a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, so that one
 * method handles all of them. unbind runs once: it clears the four target fields, then removes and
 * forgets all six listeners.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberDeskMainDrawView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; unbind clears it and uses null here as its already-unbound
   * check.
   */
  private MemberDeskMainDrawView target;

  private View startTimeTvView;

  private View endTimeTvView;

  private View shopTvView;

  private View labelTvView;

  private View resetTvView;

  private View submitTvView;

  /**
   * Main thread only. A missing id, or a view that is not a TextView, throws IllegalStateException
   * from the ButterKnife lookup with the quoted field or method name in the message.
   */
  @UiThread
  public MemberDeskMainDrawView_ViewBinding(MemberDeskMainDrawView target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
    target.mStartTimeTv = Utils.castView(view1, R.id.view_desk_member_main_customer_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    startTimeTvView = view1;
    // The listener captures the parameter target and keeps that reference until unbind removes the
    // listener.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
    target.mEndTimeTv = Utils.castView(view1, R.id.view_desk_member_main_customer_end_time_tv, "field 'mEndTimeTv'", TextView.class);
    endTimeTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_shop_tv, "field 'mShopTv' and method 'onViewClicked'");
    target.mShopTv = Utils.castView(view1, R.id.view_desk_member_main_customer_shop_tv, "field 'mShopTv'", TextView.class);
    shopTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_label_tv, "field 'mLabelTv' and method 'onViewClicked'");
    target.mLabelTv = Utils.castView(view1, R.id.view_desk_member_main_customer_label_tv, "field 'mLabelTv'", TextView.class);
    labelTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only, so the target gets no field for this view.
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_reset_tv, "method 'onViewClicked'");
    resetTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_desk_member_main_customer_submit_tv, "method 'onViewClicked'");
    submitTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDeskMainDrawView target = this.target;
    // Guards against double unbinding: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mShopTv = null;
    target.mLabelTv = null;

    // Removing each listener is what frees the target reference held by the anonymous listeners.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    labelTvView.setOnClickListener(null);
    labelTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
