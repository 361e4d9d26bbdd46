/*
 * Binds the fragment_crm_crm layout, a LinearLayout root with nine required descendants, to typed
 * public fields. inflate builds the view tree and hands it to bind. bind looks up each id in a
 * fixed order, stops at the first one not found and throws. Only when every lookup succeeds does
 * the private constructor store the views, so a constructed binding never holds a null field.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCrmCrmBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView ryTab;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager vpInfoList;

  private FragmentCrmCrmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayout llTab,
      @NonNull RecyclerView ryTab, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager vpInfoList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.ryTab = ryTab;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabLayout = tabLayout;
    this.vpInfoList = vpInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes have no parent to build LayoutParams
   * from, and the view comes back detached.
   */
  @NonNull
  public static FragmentCrmCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. When a parent is given, it still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_crm_crm, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmCrmBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_title;
      // The search covers views below rootView, not rootView itself. The assignment casts to the
      // declared type, so a view of another class under this id throws ClassCastException.
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ry_tab;
      RecyclerView ryTab = ViewBindings.findChildViewById(rootView, id);
      if (ryTab == null) {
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

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_info_list;
      ViewPager vpInfoList = ViewBindings.findChildViewById(rootView, id);
      if (vpInfoList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed.
      return new FragmentCrmCrmBinding((LinearLayout) rootView, clTitle, ivBack, ivSearch, llTab,
          ryTab, smartRefreshLayout, stateview, tabLayout, vpInfoList);
    }
    // Reached only through a break. For example, a layout without ry_tab passes the first four
    // checks and breaks with id = R.id.ry_tab, which the message then names. Only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
