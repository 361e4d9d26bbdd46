/*
 * Looks up the report detail screen's list, four text views and four image views under a root view
 * and stores each in the activity, with no click handling. unbind nulls those nine fields and can
 * run only once.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistReportDetailActivity_ViewBinding implements Unbinder {
  private BlacklistReportDetailActivity target;

  @UiThread
  public BlacklistReportDetailActivity_ViewBinding(BlacklistReportDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistReportDetailActivity_ViewBinding(BlacklistReportDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view
    // has another type, so construction stops at the first mismatch and leaves later fields unset.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_report_detail_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mPeopleNumberTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_people_number_tv, "field 'mPeopleNumberTv'", TextView.class);
    target.mPeopleTimesTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_people_times_tv, "field 'mPeopleTimesTv'", TextView.class);
    target.mFollowUpRateTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_follow_up_rate_tv, "field 'mFollowUpRateTv'", TextView.class);
    target.mFinisRateTv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_finis_rate_tv, "field 'mFinisRateTv'", TextView.class);
    target.mPeopleNumberIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_people_number_iv, "field 'mPeopleNumberIv'", ImageView.class);
    target.mPeopleTimesIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_people_times_iv, "field 'mPeopleTimesIv'", ImageView.class);
    target.mFollowUpRateIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_follow_up_rate_iv, "field 'mFollowUpRateIv'", ImageView.class);
    target.mFinisRateIv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_finis_rate_iv, "field 'mFinisRateIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistReportDetailActivity target = this.target;
    // Because no listeners were attached, clearing the fields below is the whole release; a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read these fields, which now hold null.
    target.mListRv = null;
    target.mPeopleNumberTv = null;
    target.mPeopleTimesTv = null;
    target.mFollowUpRateTv = null;
    target.mFinisRateTv = null;
    target.mPeopleNumberIv = null;
    target.mPeopleTimesIv = null;
    target.mFollowUpRateIv = null;
    target.mFinisRateIv = null;
  }
}
