/*
 * Attaches the reception-select screen's views to fields on the activity and sends clicks from
 * five of those views to the activity's single onViewClicked method, which has to tell them apart
 * by the view it receives. The constructor looks up every view under one root view and stops at
 * the first view that is missing or has the wrong type. It keeps each clickable view in a private
 * field. unbind undoes this by clearing the activity's fields and the click listeners, and it may
 * run only once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipReceptionSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MemberShipReceptionSelectActivity target;

  /**
   * Each view that gets a listener is kept in a field like this one so unbind can detach the
   * listener later; views bound only to activity fields need no such reference.
   */
  private View view7f0b0070;

  private View view7f0b006f;

  private View view7f0b006b;

  private View view7f0b006a;

  private View view7f0b006d;

  @UiThread
  public MemberShipReceptionSelectActivity_ViewBinding(MemberShipReceptionSelectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShipReceptionSelectActivity_ViewBinding(
          final MemberShipReceptionSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when the view is absent, so it names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ay_member_photo_record_time_start_tv, "field 'mTimeStartTv' and method 'onViewClicked'");
    target.mTimeStartTv = Utils.castView(view, R.id.ay_member_photo_record_time_start_tv, "field 'mTimeStartTv'", TextView.class);
    view7f0b0070 = view;
    // The debouncing listener drops a repeat click that comes before it re-enables itself, and all
    // five listeners in this constructor call the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_photo_record_time_end_tv, "field 'mTimeEndTv' and method 'onViewClicked'");
    target.mTimeEndTv = Utils.castView(view, R.id.ay_member_photo_record_time_end_tv, "field 'mTimeEndTv'", TextView.class);
    view7f0b006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only and gets no click listener, so unbind has no listener to
    // remove for it.
    target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.ay_member_photo_record_rv, "field 'mRecordRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ay_member_photo_record_area_tv, "field 'mRecordAreaTv' and method 'onViewClicked'");
    target.mRecordAreaTv = Utils.castView(view, R.id.ay_member_photo_record_area_tv, "field 'mRecordAreaTv'", TextView.class);
    view7f0b006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ay_member_photo_record_all_devices_tv, "field 'mAllDevicesTv' and method 'onViewClicked'");
    target.mAllDevicesTv = Utils.castView(view, R.id.ay_member_photo_record_all_devices_tv, "field 'mAllDevicesTv'", TextView.class);
    view7f0b006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sortTv = Utils.findRequiredViewAsType(source, R.id.ay_member_photo_record_sort_tv, "field 'sortTv'", TextView.class);
    // The sort image gets a click listener but no field on the activity, while the sort text
    // beside it is a field with no listener.
    view = Utils.findRequiredView(source, R.id.ay_member_photo_record_sort_img, "method 'onViewClicked'");
    view7f0b006d = view;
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
    MemberShipReceptionSelectActivity target = this.target;
    // A second call throws instead of doing nothing, so whoever owns this binder must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeStartTv = null;
    target.mTimeEndTv = null;
    target.mRecordRv = null;
    target.mRecordAreaTv = null;
    target.mAllDevicesTv = null;
    target.sortTv = null;

    // Removing each listener drops the anonymous listeners, which capture the activity, from views
    // that may outlive it.
    view7f0b0070.setOnClickListener(null);
    view7f0b0070 = null;
    view7f0b006f.setOnClickListener(null);
    view7f0b006f = null;
    view7f0b006b.setOnClickListener(null);
    view7f0b006b = null;
    view7f0b006a.setOnClickListener(null);
    view7f0b006a = null;
    view7f0b006d.setOnClickListener(null);
    view7f0b006d = null;
  }
}
