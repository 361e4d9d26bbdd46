/*
 * Holds references to the views of the back-log layout: the root ConstraintLayout, exposed both
 * through getRoot and as clueDrawerLayout, plus twelve descendants found by id. inflate builds the
 * tree from R.layout.activity_crm_back_log and hands it to bind. bind searches the ids in a fixed
 * order and constructs the binding only when every one is present. The first id that is not found
 * ends binding with a NullPointerException carrying that id's resource name.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmBackLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets this to the root view itself, so this field and getRoot() give
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clueDrawerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPagerList;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * clueDrawerLayout.
   */
  private ActivityCrmBackLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clueDrawerLayout, @NonNull EditText etSearch,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivClear,
      @NonNull LinearLayout llClearHistory, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull ViewPager viewPagerList) {
    this.rootView = rootView;
    this.clueDrawerLayout = clueDrawerLayout;
    this.etSearch = etSearch;
    this.flowLayout = flowLayout;
    this.ivClear = ivClear;
    this.llClearHistory = llClearHistory;
    this.llSearch = llSearch;
    this.llSearchHistory = llSearchHistory;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.viewPagerList = viewPagerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmBackLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the returned root has no parent until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmBackLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the type of the root's LayoutParams here, and attaching happens separately
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_crm_back_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmBackLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root needs no lookup or null check because it is the argument itself. The cast throws
    // ClassCastException if the layout's top element is not a ConstraintLayout.
    missingId: {
      ConstraintLayout clueDrawerLayout = (ConstraintLayout) rootView;

      // From here each id is stored before its search, so a break leaves id naming the failed
      // view. Checks run in this order, so when several ids are missing only the first is
      // reported: et_search before flow_layout, and so on.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager_list;
      ViewPager viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // Reached only once all twelve lookups returned non-null; rootView is cast again for the
      // rootView field.
      return new ActivityCrmBackLogBinding((ConstraintLayout) rootView, clueDrawerLayout, etSearch,
          flowLayout, ivClear, llClearHistory, llSearch, llSearchHistory, recycleview,
          smartRefreshLayout, stateview, tabLayout, tvCancel, viewPagerList);
    }
    // id still holds the value set just before the failed lookup; getResourceName maps it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
