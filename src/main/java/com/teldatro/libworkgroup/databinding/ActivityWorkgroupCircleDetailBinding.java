/*
 * Wraps the activity_workgroup_circle_detail layout. The inflate methods turn the layout resource
 * into a view tree and pass it to bind, which looks up the RecyclerView, SmartRefreshLayout and
 * StateView children by id and hands them, with the LinearLayout root, to the private constructor.
 * Callers either call inflate, which always ends in bind, or call bind directly on a tree they
 * have already inflated. If any of the three ids is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWorkgroupCircleDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to it, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewWorkgroupCircle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityWorkgroupCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewWorkgroupCircle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerviewWorkgroupCircle = recyclerviewWorkgroupCircle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkgroupCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkgroupCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root from it.
    // Attaching is done separately below, so a null parent works when attachToParent is false,
    // while true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_workgroup_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkgroupCircleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds the first view not found, in
    // the order recycler view, refresh layout, state view.
    missingId: {
      id = R.id.recyclerview_workgroup_circle;
      RecyclerView recyclerviewWorkgroupCircle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWorkgroupCircle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new ActivityWorkgroupCircleDetailBinding((LinearLayout) rootView,
          recyclerviewWorkgroupCircle, smartRefreshLayout, stateview);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing stateview is
    // reported by its name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
