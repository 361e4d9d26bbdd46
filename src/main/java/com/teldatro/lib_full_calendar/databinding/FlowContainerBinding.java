/*
 * Binds the flow_container layout into a caller-supplied parent and exposes its header group,
 * header arrow image and schedule list as typed fields. inflate attaches the layout's views to
 * parent and binds parent itself, so getRoot returns that parent. bind looks up the three children
 * in order and throws naming the first missing one.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;
import com.teldatro.lib_full_calendar.flow.header.FlowHeaderGroup;
import com.teldatro.lib_full_calendar.flow.list.ScheduleFlowView;

public final class FlowContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowHeaderGroup flowHeader;

  @NonNull
  public final ImageView flowHeaderArrow;

  @NonNull
  public final ScheduleFlowView scheduleList;

  private FlowContainerBinding(@NonNull View rootView, @NonNull FlowHeaderGroup flowHeader,
      @NonNull ImageView flowHeaderArrow, @NonNull ScheduleFlowView scheduleList) {
    this.rootView = rootView;
    this.flowHeader = flowHeader;
    this.flowHeaderArrow = flowHeaderArrow;
    this.scheduleList = scheduleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the children are searched for
    // under parent rather than under a separate root.
    inflater.inflate(R.layout.flow_container, parent);
    return bind(parent);
  }

  @NonNull
  public static FlowContainerBinding bind(@NonNull View rootView) {
    int id;
    // On a null result, control breaks out with id still set to the lookup that failed, and the
    // message below reports that id.
    missingId: {
      id = R.id.flowHeader;
      FlowHeaderGroup flowHeader = ViewBindings.findChildViewById(rootView, id);
      if (flowHeader == null) {
        break missingId;
      }

      id = R.id.flowHeaderArrow;
      ImageView flowHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (flowHeaderArrow == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      ScheduleFlowView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      // rootView is stored uncast, so this binding accepts any parent type that contains the three
      // ids.
      return new FlowContainerBinding(rootView, flowHeader, flowHeaderArrow, scheduleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
