/*
 * Binds the presentation screen's text labels, record list and three clickable views. Taps on the
 * all-record row, the time-frame row and the cover all go to the activity's single onViewClicked,
 * which receives the tapped view so it can tell them apart. The three clickable views are required
 * and throw if absent, while the rest are optional and may stay null. References to the clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CruisePresentationActivity_ViewBinding implements Unbinder {
  private CruisePresentationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View viewAllRecordLl;

  private View viewTimeFrameLl;

  private View viewCover;

  public CruisePresentationActivity_ViewBinding(CruisePresentationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruisePresentationActivity_ViewBinding(final CruisePresentationActivity target,
      View source) {
    this.target = target;

    target.mAllRecordTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_presentation_all_record_tv, "field 'mAllRecordTv'", TextView.class);
    View view;
    // The lookup is required because a click handler must be attached. The quoted text names the
    // method in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ay_cruise_presentation_all_record_ll, "method 'onViewClicked'");
    target.mAllRecordLl = Utils.castView(view, R.id.ay_cruise_presentation_all_record_ll, "field 'mAllRecordLl'", LinearLayout.class);
    viewAllRecordLl = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTimeFrameTv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_presentation_time_frame_tv, "field 'mTimeFrameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ay_cruise_presentation_time_frame_ll, "method 'onViewClicked'");
    target.mTimeFrameLl = Utils.castView(view, R.id.ay_cruise_presentation_time_frame_ll, "field 'mTimeFrameLl'", LinearLayout.class);
    viewTimeFrameLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecordRv = Utils.findOptionalViewAsType(source, R.id.ay_cruise_presentation_record_rv, "field 'mRecordRv'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cruise_presentation_cover, "method 'onViewClicked'");
    // The cover is kept as a plain View, so any view type may sit at that id.
    target.mCover = view;
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CruisePresentationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllRecordTv = null;
    target.mAllRecordLl = null;
    target.mTimeFrameTv = null;
    target.mTimeFrameLl = null;
    target.mRecordRv = null;
    target.mCover = null;

    // Each listener holds the activity through target. Detaching the listeners stops the views
    // from keeping the activity reachable after unbind.
    viewAllRecordLl.setOnClickListener(null);
    viewAllRecordLl = null;
    viewTimeFrameLl.setOnClickListener(null);
    viewTimeFrameLl = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
  }
}
