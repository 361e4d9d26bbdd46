/*
 * Binds the fragment_device layout: a RelativeLayout root with a LinearLayout (ll_no_data), a
 * RecyclerView (rv_robot) and a TextView (tv_add_device). inflate builds the view tree and hands
 * it to bind. bind resolves the three children in that order and only then builds the binding.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvRobot;

  @NonNull
  public final TextView tvAddDevice;

  private FragmentDeviceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvRobot, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvRobot = rvRobot;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // If rv_robot and tv_add_device are both missing, the lookup stops at rv_robot, so only that
    // id is named. Lookups search below rootView's children, and a root that is not a ViewGroup
    // fails at ll_no_data.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_robot;
      RecyclerView rvRobot = ViewBindings.findChildViewById(rootView, id);
      if (rvRobot == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentDeviceBinding((RelativeLayout) rootView, llNoData, rvRobot, tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
