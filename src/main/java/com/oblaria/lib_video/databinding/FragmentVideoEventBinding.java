/*
 * Binds the fragment_video_event layout into typed final fields. These include several library
 * views: a SmartRefreshLayout, a draggable zoomable RecyclerView, a ScheduleTimeRulerView and a
 * TimeCursorView. Both inflate methods inflate the layout without attaching it, optionally add it
 * to parent, and then call bind. bind resolves every required id under the root in a fixed order,
 * keeping the current id so that a failure can name it. The object is built only when all lookups
 * succeed, and the constructor just stores the references.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.TimeCursorView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import obrorex.yongxiang.com.timerulerslib.views.DraggableZoomableRecyclerView;
import obrorex.yongxiang.com.timerulerslib.views.ScheduleTimeRulerView;

/**
 * The constructor is private, so instances come only from bind, and each field is set once from a
 * lookup that was already checked for null.
 */
public final class FragmentVideoEventBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; bind casts the received view to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conZoom;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFlowFixed;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final ImageView ivMyEvent;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ConstraintLayout layoutFlowControls;

  @NonNull
  public final LinearLayout layoutFlowMode;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeSelect;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is typed as the library's DraggableZoomableRecyclerView rather than a plain
   * RecyclerView, so callers reach its extra methods without a cast.
   */
  @NonNull
  public final DraggableZoomableRecyclerView rvEvent;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TimeCursorView tcvCursor;

  @NonNull
  public final ScheduleTimeRulerView timeRuler;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFlowPeople;

  @NonNull
  public final TextView tvFlowVisits;

  @NonNull
  public final TextView tvMonth;

  /**
   * The constructor performs no checks of its own. It relies on bind having already verified that
   * every argument is non-null.
   */
  private FragmentVideoEventBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conZoom, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivDown, @NonNull ImageView ivFlowFixed, @NonNull ImageView ivMin,
      @NonNull ImageView ivMyEvent, @NonNull ImageView ivSwitch, @NonNull ImageView ivUp,
      @NonNull ConstraintLayout layoutFlowControls, @NonNull LinearLayout layoutFlowMode,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeSelect, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DraggableZoomableRecyclerView rvEvent, @NonNull RecyclerView rvGroup,
      @NonNull StateView stateView, @NonNull TimeCursorView tcvCursor,
      @NonNull ScheduleTimeRulerView timeRuler, @NonNull TextView tvDay,
      @NonNull TextView tvFlowPeople, @NonNull TextView tvFlowVisits, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.conZoom = conZoom;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivFlowFixed = ivFlowFixed;
    this.ivMin = ivMin;
    this.ivMyEvent = ivMyEvent;
    this.ivSwitch = ivSwitch;
    this.ivUp = ivUp;
    this.layoutFlowControls = layoutFlowControls;
    this.layoutFlowMode = layoutFlowMode;
    this.llBottomControl = llBottomControl;
    this.llTime = llTime;
    this.llTimeSelect = llTimeSelect;
    this.refreshLayout = refreshLayout;
    this.rvEvent = rvEvent;
    this.rvGroup = rvGroup;
    this.stateView = stateView;
    this.tcvCursor = tcvCursor;
    this.timeRuler = timeRuler;
    this.tvDay = tvDay;
    this.tvFlowPeople = tvFlowPeople;
    this.tvFlowVisits = tvFlowVisits;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root. Adding it by hand
    // keeps the object passed to bind the same in both cases.
    View root = inflater.inflate(R.layout.fragment_video_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so at a break it still names the failing view. For example, if
    // con_zoom through ll_time are found but ll_time_select is not, id is R.id.ll_time_select, and
    // refresh_layout and the later ids are never looked up.
    missingId: {
      id = R.id.con_zoom;
      // The lookup returns null for an absent id; a view of a different class under this id fails
      // at this assignment with ClassCastException.
      ConstraintLayout conZoom = ViewBindings.findChildViewById(rootView, id);
      if (conZoom == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_flow_fixed;
      ImageView ivFlowFixed = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowFixed == null) {
        break missingId;
      }

      id = R.id.iv_min;
      ImageView ivMin = ViewBindings.findChildViewById(rootView, id);
      if (ivMin == null) {
        break missingId;
      }

      id = R.id.iv_my_event;
      ImageView ivMyEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivMyEvent == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layout_flow_controls;
      ConstraintLayout layoutFlowControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowControls == null) {
        break missingId;
      }

      id = R.id.layout_flow_mode;
      LinearLayout layoutFlowMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowMode == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayout llTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // SmartRefreshLayout comes from an external library, and its class must match the layout tag
      // for this assignment to succeed.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_event;
      DraggableZoomableRecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.stateView;
      // This id is written in camel case, unlike the others, so it must match that exact spelling
      // in the layout.
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tcv_cursor;
      TimeCursorView tcvCursor = ViewBindings.findChildViewById(rootView, id);
      if (tcvCursor == null) {
        break missingId;
      }

      id = R.id.time_ruler;
      // ScheduleTimeRulerView is a library class; as with every lookup, only presence is checked
      // here, not configuration.
      ScheduleTimeRulerView timeRuler = ViewBindings.findChildViewById(rootView, id);
      if (timeRuler == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_flow_people;
      TextView tvFlowPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPeople == null) {
        break missingId;
      }

      id = R.id.tv_flow_visits;
      TextView tvFlowVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowVisits == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root cast assumes a LinearLayout at the top of
      // the layout.
      return new FragmentVideoEventBinding((LinearLayout) rootView, conZoom, ivAdd, ivBack, ivDown,
          ivFlowFixed, ivMin, ivMyEvent, ivSwitch, ivUp, layoutFlowControls, layoutFlowMode,
          llBottomControl, llTime, llTimeSelect, refreshLayout, rvEvent, rvGroup, stateView,
          tcvCursor, timeRuler, tvDay, tvFlowPeople, tvFlowVisits, tvMonth);
    }
    // getResourceName gives the full package:type/entry name for the id left by the break, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
