/*
 * Connects DrawerReceptionAnalysisView to its layout with ButterKnife. The constructor finds nine
 * views under the given root, stores eight of them as TextView fields on the target, and gives all
 * nine a debouncing click listener that forwards to target.onViewClicked. Each view with a
 * listener is also kept in a private field here so unbind can detach that listener. unbind works
 * only once: it nulls the target's fields, then clears and drops each listener.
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

public class DrawerReceptionAnalysisView_ViewBinding implements Unbinder {
  private DrawerReceptionAnalysisView target;

  /**
   * Held only so unbind can remove its listener; the same view also sits in target.mStartTimeTv.
   */
  private View startTimeTvView;

  private View endTimeTvView;

  private View groupTvView;

  private View shopTvView;

  private View resetTvView;

  private View submitTvView;

  private View frameworkTvView;

  private View labelTvView;

  /**
   * The one view with a listener but no field on the target, so this is the only reference unbind
   * has for detaching its listener.
   */
  private View frameworkClearTvView;

  /**
   * Main thread only. findRequiredView and castView throw IllegalStateException, quoting the
   * description string, if an id is missing under view or the view is not a TextView, so a layout
   * mismatch fails at bind time.
   */
  @UiThread
  public DrawerReceptionAnalysisView_ViewBinding(DrawerReceptionAnalysisView target, View view) {
    this.target = target;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_start_time_tv, "field 'mStartTimeTv' and method 'onViewClicked'");
    target.mStartTimeTv = Utils.castView(view1, R.id.view_reception_desk_analysis_start_time_tv, "field 'mStartTimeTv'", TextView.class);
    startTimeTvView = view1;
    // DebouncingOnClickListener keeps one enabled flag for all its instances and turns it back on
    // through a post on the view, so a second tap on any debounced view before that post runs is
    // dropped.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views call this same method with the clicked view, so the target must tell them
        // apart by v; the listener captures the parameter target, not this.target.
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_end_time_tv, "field 'mEndTimeTv' and method 'onViewClicked'");
    target.mEndTimeTv = Utils.castView(view1, R.id.view_reception_desk_analysis_end_time_tv, "field 'mEndTimeTv'", TextView.class);
    endTimeTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_group_tv, "field 'mGroupTv' and method 'onViewClicked'");
    target.mGroupTv = Utils.castView(view1, R.id.view_reception_desk_analysis_group_tv, "field 'mGroupTv'", TextView.class);
    groupTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_shop_tv, "field 'mShopTv' and method 'onViewClicked'");
    target.mShopTv = Utils.castView(view1, R.id.view_reception_desk_analysis_shop_tv, "field 'mShopTv'", TextView.class);
    shopTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_reset_tv, "field 'mResetTv' and method 'onViewClicked'");
    target.mResetTv = Utils.castView(view1, R.id.view_reception_desk_analysis_reset_tv, "field 'mResetTv'", TextView.class);
    resetTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = Utils.castView(view1, R.id.view_reception_desk_analysis_submit_tv, "field 'mSubmitTv'", TextView.class);
    submitTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_framework_tv, "field 'mFrameworkTv' and method 'onViewClicked'");
    target.mFrameworkTv = Utils.castView(view1, R.id.view_reception_desk_analysis_framework_tv, "field 'mFrameworkTv'", TextView.class);
    frameworkTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_label_tv, "field 'mLabelTv' and method 'onViewClicked'");
    target.mLabelTv = Utils.castView(view1, R.id.view_reception_desk_analysis_label_tv, "field 'mLabelTv'", TextView.class);
    labelTvView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, since no target field is filled from this view.
    view1 = Utils.findRequiredView(view, R.id.view_reception_desk_analysis_framework_clear_tv, "method 'onViewClicked'");
    frameworkClearTvView = view1;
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
    DrawerReceptionAnalysisView target = this.target;
    // this.target is non-null from construction until the first unbind, so a repeated unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mGroupTv = null;
    target.mShopTv = null;
    target.mResetTv = null;
    target.mSubmitTv = null;
    target.mFrameworkTv = null;
    target.mLabelTv = null;

    // Removing each listener releases the target reference that listener captured; clearing the
    // target's fields above only drops the target's own links to the views.
    startTimeTvView.setOnClickListener(null);
    startTimeTvView = null;
    endTimeTvView.setOnClickListener(null);
    endTimeTvView = null;
    groupTvView.setOnClickListener(null);
    groupTvView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    frameworkTvView.setOnClickListener(null);
    frameworkTvView = null;
    labelTvView.setOnClickListener(null);
    labelTvView = null;
    frameworkClearTvView.setOnClickListener(null);
    frameworkClearTvView = null;
  }
}
