/*
 * Inflates activity_crm_cost_center_new, or binds an existing root, and exposes its tab strip and
 * pager next to the RelativeLayout root. Both inflate overloads end in bind. bind finds the two
 * views by id and calls the private constructor only if both are present; otherwise it throws with
 * the name of the missing id. The root must be a RelativeLayout for bind's cast to succeed.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.framework.widgets.NoneScrollPager;

public final class ActivityCrmCostCenterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTabLayout crmTabLayout;

  @NonNull
  public final NoneScrollPager viewpageCrmMain;

  private ActivityCrmCostCenterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTabLayout crmTabLayout, @NonNull NoneScrollPager viewpageCrmMain) {
    this.rootView = rootView;
    this.crmTabLayout = crmTabLayout;
    this.viewpageCrmMain = viewpageCrmMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCostCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root keeps no parent-derived layout params and stays unattached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCostCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView so
    // the returned root is the layout itself.
    View root = inflater.inflate(R.layout.activity_crm_cost_center_new, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCostCenterNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup the break jumps to the throw with id still set. crm_tab_layout is checked
    // first, so if both views are missing the message names crm_tab_layout.
    missingId: {
      id = R.id.crm_tab_layout;
      CommonTabLayout crmTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpage_crm_main;
      NoneScrollPager viewpageCrmMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpageCrmMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCrmCostCenterNewBinding((RelativeLayout) rootView, crmTabLayout,
          viewpageCrmMain);
    }
    // The resource name is resolved only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
