/*
 * Binds the activity_crm_global_search layout: a search field with a cancel text, a history
 * section with a flow layout and a clear row, a list with refresh and state views, and a tab strip
 * with a view pager. Both inflate overloads lead into bind. bind looks up each id in order and
 * builds the binding through the private constructor only when every view is present; otherwise it
 * throws naming the first missing id. As in the customer-manage binding, the root doubles as
 * clueDrawerLayout, so it must be a LinearLayout.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, assigned in bind from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llSearchHistory;

  /**
   * bind finds this view through R.id.recycleview, so the layout id must keep that exact spelling
   * for the lookup to succeed.
   */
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

  private ActivityCrmGlobalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clueDrawerLayout, @NonNull XEditText crmSearchEdittext,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout llClearHistory,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull ViewPager viewPagerList) {
    this.rootView = rootView;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.flowLayout = flowLayout;
    this.llClearHistory = llClearHistory;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment; the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve; attaching is done separately below so
    // that the returned View is the layout's own root.
    View root = inflater.inflate(R.layout.activity_crm_global_search, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmGlobalSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Failed lookups break to the throw with id set to the id being searched. Lookups stop at the
    // first miss, so if flow_layout and view_pager_list are both absent, the message names
    // flow_layout.
    missingId: {
      // Taken from the root before any id is assigned; this is safe only because no break can
      // happen until crm_search_edittext's lookup has set id.
      LinearLayout clueDrawerLayout = (LinearLayout) rootView;

      id = R.id.crm_search_edittext;
      XEditText crmSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchEdittext == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_clear_history;
      LinearLayout llClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearHistory == null) {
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

      // All ten id lookups have succeeded by this point; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityCrmGlobalSearchBinding((LinearLayout) rootView, clueDrawerLayout,
          crmSearchEdittext, flowLayout, llClearHistory, llSearchHistory, recycleview,
          smartRefreshLayout, stateview, tabLayout, tvCancel, viewPagerList);
    }
    // getResourceName yields the package:id/entry form, so the message ends with the missing
    // view's id name, for example id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
