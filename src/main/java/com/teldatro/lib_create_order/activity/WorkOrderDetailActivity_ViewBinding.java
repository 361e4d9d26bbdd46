/*
 * Binds nineteen fields of a WorkOrderDetailActivity to views in its layout: text views, a
 * RecyclerView, a FrameLayout, two RelativeLayouts and two LinearLayouts. The one-argument
 * constructor uses the window's decor view as the source and the two-argument one takes any view.
 * Every lookup is required, so a layout missing any id or holding a different type at it makes
 * construction throw. Unbind nulls all nineteen fields once, throws on a repeat, and must be
 * called by overriding subclasses.
 */
package com.teldatro.lib_create_order.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_create_order.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailActivity target;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    // Needs the content view to be set first, since lookups run against the full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target, View source) {
    this.target = target;

    // The first six lookups need TextViews; any other type at these ids fails the cast.
    target.llWorkNumber = Utils.findRequiredViewAsType(source, R.id.ll_work_number, "field 'llWorkNumber'", TextView.class);
    target.llOrderStore = Utils.findRequiredViewAsType(source, R.id.ll_order_store, "field 'llOrderStore'", TextView.class);
    target.llCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_car_number, "field 'llCarNumber'", TextView.class);
    target.llStationName = Utils.findRequiredViewAsType(source, R.id.ll_station_name, "field 'llStationName'", TextView.class);
    target.llAdmissionTime = Utils.findRequiredViewAsType(source, R.id.ll_admission_time, "field 'llAdmissionTime'", TextView.class);
    target.llServiceMember = Utils.findRequiredViewAsType(source, R.id.ll_service_member, "field 'llServiceMember'", TextView.class);
    // These three ids start with rl yet must resolve to TextViews, since that is the type passed
    // to the lookup.
    target.rlWorkStatus = Utils.findRequiredViewAsType(source, R.id.rl_work_status, "field 'rlWorkStatus'", TextView.class);
    target.rlServiceSum = Utils.findRequiredViewAsType(source, R.id.rl_service_sum, "field 'rlServiceSum'", TextView.class);
    target.rlCloseService = Utils.findRequiredViewAsType(source, R.id.rl_close_service, "field 'rlCloseService'", TextView.class);
    // A RecyclerView is needed here, and a FrameLayout for the next id.
    target.llAddServiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.ll_add_service_recyclerview, "field 'llAddServiceRecyclerview'", RecyclerView.class);
    target.llAddService = Utils.findRequiredViewAsType(source, R.id.ll_add_service, "field 'llAddService'", FrameLayout.class);
    target.rlServiceVideo = Utils.findRequiredViewAsType(source, R.id.rl_service_video, "field 'rlServiceVideo'", TextView.class);
    // Two RelativeLayout fields are bound at this id and at the sum layout id; the ids between
    // them, including the video link, must be TextViews.
    target.rlServiceVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_video_layout, "field 'rlServiceVideoLayout'", RelativeLayout.class);
    target.rlLookVideo = Utils.findRequiredViewAsType(source, R.id.rl_look_video, "field 'rlLookVideo'", TextView.class);
    target.rlServiceSumLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_sum_layout, "field 'rlServiceSumLayout'", RelativeLayout.class);
    // Field and id names differ here: llLeavingTimeLayout reads ll_leaving_layout, not a name with
    // time in it, so renaming either must keep this mapping.
    target.llLeavingTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_leaving_layout, "field 'llLeavingTimeLayout'", LinearLayout.class);
    target.llStayLengthLayout = Utils.findRequiredViewAsType(source, R.id.ll_stay_length_layout, "field 'llStayLengthLayout'", LinearLayout.class);
    target.llStayLength = Utils.findRequiredViewAsType(source, R.id.ll_stay_length, "field 'llStayLength'", TextView.class);
    target.llLeavingTime = Utils.findRequiredViewAsType(source, R.id.ll_leaving_time, "field 'llLeavingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailActivity target = this.target;
    // If unbind already ran, target is null and this throws at once instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed even while the activity object is still held,
    // and any later use of a field fails at once with a NullPointerException.
    target.llWorkNumber = null;
    target.llOrderStore = null;
    target.llCarNumber = null;
    target.llStationName = null;
    target.llAdmissionTime = null;
    target.llServiceMember = null;
    target.rlWorkStatus = null;
    target.rlServiceSum = null;
    target.rlCloseService = null;
    target.llAddServiceRecyclerview = null;
    target.llAddService = null;
    target.rlServiceVideo = null;
    target.rlServiceVideoLayout = null;
    target.rlLookVideo = null;
    target.rlServiceSumLayout = null;
    target.llLeavingTimeLayout = null;
    target.llStayLengthLayout = null;
    target.llStayLength = null;
    target.llLeavingTime = null;
  }
}
