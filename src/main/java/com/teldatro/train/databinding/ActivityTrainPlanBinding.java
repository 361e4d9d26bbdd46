/*
 * Binds the activity_train_plan layout, a LinearLayout root, to three required child views: an
 * ImageView, a CommonTabLayout and a ViewPager. Callers get an instance through inflate, which
 * inflates the layout and calls bind, or by calling bind on an existing root. bind looks the
 * children up by ID in a fixed order and throws a NullPointerException naming the first one
 * absent. Nothing here connects tlTrainPlanManage to vpTrainPlanPage; the caller wires them after
 * binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityTrainPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChartEntry;

  @NonNull
  public final CommonTabLayout tlTrainPlanManage;

  @NonNull
  public final ViewPager vpTrainPlanPage;

  private ActivityTrainPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChartEntry,
      @NonNull CommonTabLayout tlTrainPlanManage, @NonNull ViewPager vpTrainPlanPage) {
    this.rootView = rootView;
    this.ivChartEntry = ivChartEntry;
    this.tlTrainPlanManage = tlTrainPlanManage;
    this.vpTrainPlanPage = vpTrainPlanPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the root is added
   * with parent.addView after an unattached inflate.
   */
  @NonNull
  public static ActivityTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      // The first lookup that fails decides the message. For example, with both iv_chart_entry and
      // vp_train_plan_page missing, only iv_chart_entry is named.
      id = R.id.iv_chart_entry;
      ImageView ivChartEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivChartEntry == null) {
        break missingId;
      }

      id = R.id.tl_train_plan_manage;
      CommonTabLayout tlTrainPlanManage = ViewBindings.findChildViewById(rootView, id);
      if (tlTrainPlanManage == null) {
        break missingId;
      }

      id = R.id.vp_train_plan_page;
      ViewPager vpTrainPlanPage = ViewBindings.findChildViewById(rootView, id);
      if (vpTrainPlanPage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast to LinearLayout here, so a
      // root of any other type fails with a ClassCastException.
      return new ActivityTrainPlanBinding((LinearLayout) rootView, ivChartEntry, tlTrainPlanManage,
          vpTrainPlanPage);
    }
    // Reached only through a break, so id is the missing view's ID, turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
