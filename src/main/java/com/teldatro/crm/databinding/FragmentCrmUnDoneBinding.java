/*
 * Wraps fragment_crm_un_done, a LinearLayout root with thirteen required descendants, in a binding
 * whose public final fields are filled once by the private constructor. Callers either go through
 * inflate, which inflates without attaching, optionally adds the root to the parent and calls
 * bind, or call bind directly on an existing tree. bind looks each id up in a fixed order, stops
 * at the first one not found and throws, so no binding exists with a null field.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class FragmentCrmUnDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final EditText crmSearchContent;

  @NonNull
  public final LinearLayout crmSearchLayout;

  @NonNull
  public final CommonTabLayout ctlTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Although the name starts with ll, the declared type is RelativeLayout, and bind casts to it.
   * The layout's ll_tab element must therefore be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpList;

  private FragmentCrmUnDoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTitle, @NonNull EditText crmSearchContent,
      @NonNull LinearLayout crmSearchLayout, @NonNull CommonTabLayout ctlTab,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull RelativeLayout llTab,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvFilter, @NonNull TextView tvTitle,
      @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.crmSearchContent = crmSearchContent;
    this.crmSearchLayout = crmSearchLayout;
    this.ctlTab = ctlTab;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmUnDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach. The caller adds the returned root and supplies its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmUnDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching below instead keeps the return value as the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_crm_un_done, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmUnDoneBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so it holds the failed id when control leaves the labeled
    // block by break.
    int id;
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.crm_search_content;
      // Lookups search below rootView, and each assignment casts to the declared type. A mismatch
      // throws ClassCastException rather than breaking out.
      EditText crmSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchContent == null) {
        break missingId;
      }

      id = R.id.crm_search_layout;
      LinearLayout crmSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchLayout == null) {
        break missingId;
      }

      id = R.id.ctl_tab;
      CommonTabLayout ctlTab = ViewBindings.findChildViewById(rootView, id);
      if (ctlTab == null) {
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
      // For example, if ll_tab is present but is a LinearLayout, this line throws
      // ClassCastException instead of the missing-view NullPointerException.
      RelativeLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentCrmUnDoneBinding((LinearLayout) rootView, clTitle, crmSearchContent,
          crmSearchLayout, ctlTab, ivBack, ivSearch, llTab, recycleview, smartRefreshLayout,
          stateview, tvFilter, tvTitle, vpList);
    }
    // getResourceName gives the package-qualified name of the failed id. For example, a layout
    // without vp_list passes twelve checks, breaks at the last one, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
