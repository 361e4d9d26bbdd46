/*
 * Binds the fragment_real_time layout. inflate builds the tree, and bind finds eleven child views
 * by id: a CommonTabLayout, two LinearLayout rows, seven TextViews and a ViewPager2. The binding
 * only holds these references in public final fields alongside the LinearLayout root. Linking the
 * tabs to the pager, filling the texts and handling clicks are left to the code that keeps the
 * binding. Because every lookup must succeed, a layout missing any of these ids fails in bind
 * rather than at first use.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_problem_audit.R;

public final class FragmentRealTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * auditTabLayout and viewPager are found independently, and nothing in this class ties tab
   * selection to page changes.
   */
  @NonNull
  public final CommonTabLayout auditTabLayout;

  @NonNull
  public final LinearLayout llDetection;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind once all eleven views are found, so each field is non-null.
   */
  private FragmentRealTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout auditTabLayout, @NonNull LinearLayout llDetection,
      @NonNull LinearLayout llState, @NonNull TextView tvCheckName, @NonNull TextView tvCustomize,
      @NonNull TextView tvModule, @NonNull TextView tvOrg, @NonNull TextView tvReset,
      @NonNull TextView tvSource, @NonNull TextView tvTimeRange, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auditTabLayout = auditTabLayout;
    this.llDetection = llDetection;
    this.llState = llState;
    this.tvCheckName = tvCheckName;
    this.tvCustomize = tvCustomize;
    this.tvModule = tvModule;
    this.tvOrg = tvOrg;
    this.tvReset = tvReset;
    this.tvSource = tvSource;
    this.tvTimeRange = tvTimeRange;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that container without adding
    // it. The later addView is the only attach step, and a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The lookup order follows the fields, from audit_tab_layout to view_pager. If view_pager
    // alone is absent, the ten earlier lookups all succeed first, and then the exception names
    // view_pager. If tv_customize is absent, the ids after it are never looked up.
    missingId: {
      id = R.id.audit_tab_layout;
      CommonTabLayout auditTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_detection;
      LinearLayout llDetection = ViewBindings.findChildViewById(rootView, id);
      if (llDetection == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentRealTimeBinding((LinearLayout) rootView, auditTabLayout, llDetection,
          llState, tvCheckName, tvCustomize, tvModule, tvOrg, tvReset, tvSource, tvTimeRange,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
