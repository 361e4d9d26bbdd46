/*
 * Holds the three required children of the activity_detection_rate layout, a tab bar, its
 * LinearLayout container and a ViewPager2, under a LinearLayout root. The inflate overloads build
 * the tree and pass it to bind. bind looks the children up by id, then either returns the
 * populated binding or throws, naming the first id not found.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_problem_audit.R;

/**
 * Represents an auto-generated Binding for R.layout.activity_detection_rate.
 */
public final class ActivityDetectionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout auditTabLayout;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDetectionRateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout auditTabLayout, @NonNull LinearLayout llTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auditTabLayout = auditTabLayout;
    this.llTabLayout = llTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detection_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is audit_tab_layout, ll_tab_layout, view_pager; a null result breaks here with
    // id set to the failing one, so the message reports the first missing view, not all of them.
    missingId: {
      id = R.id.audit_tab_layout;
      CommonTabLayout auditTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (auditTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDetectionRateBinding((LinearLayout) rootView, auditTabLayout, llTabLayout,
          viewPager);
    }
    // getResourceName converts the numeric id into its package:type/name form for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
