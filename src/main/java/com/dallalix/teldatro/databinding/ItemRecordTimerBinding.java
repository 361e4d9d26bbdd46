/*
 * Keeps direct references to the views of the item_record_timer layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes it to bind. bind
 * can also wrap a view tree that already exists. It finds each required child by ID and checks it
 * for null. If any child is missing, construction stops with a NullPointerException naming that
 * ID. The root LinearLayout is returned by getRoot and is also exposed as llDeviceinfoRoot; both
 * hold the same object.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemRecordTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTagTv;

  @NonNull
  public final LinearLayout llDeviceinfoRoot;

  @NonNull
  public final View periodDivider;

  @NonNull
  public final TextView periodTagTv;

  @NonNull
  public final TextView removeTv;

  @NonNull
  public final View startTimeDivider;

  @NonNull
  public final TextView startTimeTagTv;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ItemRecordTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView endTimeTagTv,
      @NonNull LinearLayout llDeviceinfoRoot, @NonNull View periodDivider,
      @NonNull TextView periodTagTv, @NonNull TextView removeTv, @NonNull View startTimeDivider,
      @NonNull TextView startTimeTagTv, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.endTimeTagTv = endTimeTagTv;
    this.llDeviceinfoRoot = llDeviceinfoRoot;
    this.periodDivider = periodDivider;
    this.periodTagTv = periodTagTv;
    this.removeTv = removeTv;
    this.startTimeDivider = startTimeDivider;
    this.startTimeTagTv = startTimeTagTv;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent still supplies layout
    // params and the returned view is the item root. With true, the inflater would return the
    // parent instead. Attaching is done by the explicit addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTimerBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after a break the exception names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.end_time_tag_tv;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView endTimeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTagTv == null) {
        break missingId;
      }

      // The root is used directly by cast rather than looked up, because the search above never
      // matches the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;

      id = R.id.period_divider;
      View periodDivider = ViewBindings.findChildViewById(rootView, id);
      if (periodDivider == null) {
        break missingId;
      }

      id = R.id.period_tag_tv;
      TextView periodTagTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTagTv == null) {
        break missingId;
      }

      id = R.id.remove_tv;
      TextView removeTv = ViewBindings.findChildViewById(rootView, id);
      if (removeTv == null) {
        break missingId;
      }

      id = R.id.start_time_divider;
      View startTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (startTimeDivider == null) {
        break missingId;
      }

      id = R.id.start_time_tag_tv;
      TextView startTimeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTagTv == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ItemRecordTimerBinding((LinearLayout) rootView, endTimeTagTv, llDeviceinfoRoot,
          periodDivider, periodTagTv, removeTv, startTimeDivider, startTimeTagTv, tvEndTime,
          tvStartTime);
    }
    // Reached only through a break. For example, if end_time_tag_tv is found but period_divider is
    // not, id still holds R.id.period_divider, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
