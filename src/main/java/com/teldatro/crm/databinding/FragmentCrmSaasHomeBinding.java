/*
 * Turns the fragment_crm_saas_home layout into a binding object. inflate builds the tree without
 * letting the inflater attach it, optionally adds it to the parent, and delegates to bind. bind
 * resolves each required id in sequence and breaks out of the labeled block at the first absent
 * view, turning that id into a NullPointerException message. Only a full set of matches reaches
 * the constructor, whose final fields are set once.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_crm_saas_home, whose root is a RelativeLayout. getRoot returns that type,
 * unlike the LinearLayout roots of the sibling bindings. Fourteen child views are required.
 */
public final class FragmentCrmSaasHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast. The cast in bind is what
   * enforces that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBusinessCard;

  @NonNull
  public final LinearLayout llLogistic;

  @NonNull
  public final LinearLayout llPayeeCode;

  @NonNull
  public final LinearLayout llStoreManage;

  @NonNull
  public final LinearLayout llWorkReport;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget class carrying the view_line id satisfies the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpInfoList;

  private FragmentCrmSaasHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBusinessCard, @NonNull LinearLayout llLogistic,
      @NonNull LinearLayout llPayeeCode, @NonNull LinearLayout llStoreManage,
      @NonNull LinearLayout llWorkReport, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull CommonTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull ViewPager vpInfoList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llBusinessCard = llBusinessCard;
    this.llLogistic = llLogistic;
    this.llPayeeCode = llPayeeCode;
    this.llStoreManage = llStoreManage;
    this.llWorkReport = llWorkReport;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.vpInfoList = vpInfoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSaasHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is returned detached, and its root has no
    // parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSaasHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the inflated root. A
    // given parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_crm_saas_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSaasHomeBinding bind(@NonNull View rootView) {
    // Carries the last attempted id out of the labeled block. It is definitely assigned there
    // because every break follows an assignment.
    int id;
    missingId: {
      id = R.id.cl_title;
      // Searches the descendants of rootView, not rootView itself. The result is cast to
      // LinearLayout on assignment, so a view of another class with this id throws
      // ClassCastException.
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

      id = R.id.ll_business_card;
      LinearLayout llBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessCard == null) {
        break missingId;
      }

      id = R.id.ll_logistic;
      LinearLayout llLogistic = ViewBindings.findChildViewById(rootView, id);
      if (llLogistic == null) {
        break missingId;
      }

      id = R.id.ll_payee_code;
      LinearLayout llPayeeCode = ViewBindings.findChildViewById(rootView, id);
      if (llPayeeCode == null) {
        break missingId;
      }

      id = R.id.ll_store_manage;
      LinearLayout llStoreManage = ViewBindings.findChildViewById(rootView, id);
      if (llStoreManage == null) {
        break missingId;
      }

      // For example, if ll_work_report is removed from the layout, the first seven lookups pass
      // and the break leaves id = R.id.ll_work_report, which the exception names.
      // smart_refresh_layout and later ids are not checked.
      id = R.id.ll_work_report;
      LinearLayout llWorkReport = ViewBindings.findChildViewById(rootView, id);
      if (llWorkReport == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_info_list;
      ViewPager vpInfoList = ViewBindings.findChildViewById(rootView, id);
      if (vpInfoList == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds, so a missing child is
      // reported ahead of a mismatched root type.
      return new FragmentCrmSaasHomeBinding((RelativeLayout) rootView, clTitle, ivBack, ivSearch,
          llBusinessCard, llLogistic, llPayeeCode, llStoreManage, llWorkReport, smartRefreshLayout,
          stateview, tabLayout, tvTitle, viewLine, vpInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message. Once that view is added to the layout,
    // the next call may report a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
