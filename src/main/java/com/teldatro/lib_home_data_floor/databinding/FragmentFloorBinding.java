/*
 * Binds the floor fragment layout, whose root is a LinearLayout, to typed fields for a nested
 * scroll view, a SmartRefreshLayout and one inner LinearLayout. inflate builds the layout and
 * delegates to bind, which looks up the three children in order and throws with the resource name
 * of the first one it cannot find.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFloorMinusOne;

  @NonNull
  public final NestedScrollView nsvFloor;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this, after each child view was found, so all three fields are non-null.
   */
  private FragmentFloorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFloorMinusOne,
      @NonNull NestedScrollView nsvFloor, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.llFloorMinusOne = llFloorMinusOne;
    this.nsvFloor = nsvFloor;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here and happens through addView below; attachToParent true with a
    // null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor call, and id still holds the ID that
    // failed. For example, it holds R.id.nsv_floor if the scroll view is absent while
    // ll_floor_minus_one was found.
    missingId: {
      id = R.id.ll_floor_minus_one;
      LinearLayout llFloorMinusOne = ViewBindings.findChildViewById(rootView, id);
      if (llFloorMinusOne == null) {
        break missingId;
      }

      id = R.id.nsv_floor;
      NestedScrollView nsvFloor = ViewBindings.findChildViewById(rootView, id);
      if (nsvFloor == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentFloorBinding((LinearLayout) rootView, llFloorMinusOne, nsvFloor,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
