/*
 * Gives typed access to the views of the activity_select_share_project layout, whose root is a
 * LinearLayout. Callers either use inflate, which builds the layout and passes its root to bind,
 * or call bind on a view they already inflated. bind looks up seven child views in a fixed order
 * and builds the binding only after every one is found, so all public fields are non-null; the
 * first missing id ends the lookup with an exception that names it.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.XEditText;

public final class ActivitySelectShareProjectBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind fills it by casting the bound view to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final XEditText crmSearchEdittext;

  public final CommonTabLayout ctlTab;

  public final ImageView ivPoint1;

  public final ImageView ivPoint2;

  public final ImageView ivPoint3;

  public final TextView tvCancel;

  public final ViewPager vpList;

  private ActivitySelectShareProjectBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText crmSearchEdittext, @NonNull CommonTabLayout ctlTab,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull TextView tvCancel, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.crmSearchEdittext = crmSearchEdittext;
    this.ctlTab = ctlTab;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.tvCancel = tvCancel;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShareProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShareProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the check below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_share_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShareProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the variable still holds the id
    // that failed. For example, if ctl_tab is absent, the four later lookups never run and the
    // message names ctl_tab.
    missingId: {
      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.ctl_tab;
      CommonTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      return new ActivitySelectShareProjectBinding((LinearLayout) rootView, crmSearchEdittext,
          ctlTab, ivPoint1, ivPoint2, ivPoint3, tvCancel, vpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
