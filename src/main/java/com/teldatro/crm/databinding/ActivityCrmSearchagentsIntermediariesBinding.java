/*
 * Binds the activity_crm_searchagents_intermediaries layout: inflate() builds the tree, and bind()
 * looks up each required child by id in a fixed order and hands them to the private constructor.
 * The root must be a RelativeLayout; it fills both rootView and clueDrawerLayout. A missing id
 * ends the lookups and throws a NullPointerException carrying that id's resource name, so a
 * binding that is returned has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All public fields are final and set only through bind(), so the views a caller sees never change
 * after binding.
 */
public final class ActivityCrmSearchagentsIntermediariesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RelativeLayout here, so the view with id cl_title in this layout must be a
   * RelativeLayout or the lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout clTitle;

  /**
   * Filled with the root view itself rather than found by id, so it is the same object as the
   * private rootView that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout clueDrawerLayout;

  @NonNull
  public final XEditText crmSearchEdittext;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClearHistory;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind() calls this, after all lookups have found their views.
   */
  private ActivityCrmSearchagentsIntermediariesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clTitle, @NonNull RelativeLayout clueDrawerLayout,
      @NonNull XEditText crmSearchEdittext, @NonNull FlowLayout flowLayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout llClearHistory,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clueDrawerLayout = clueDrawerLayout;
    this.crmSearchEdittext = crmSearchEdittext;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.llClearHistory = llClearHistory;
    this.llSearchHistory = llSearchHistory;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSearchagentsIntermediariesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSearchagentsIntermediariesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own top view, which
    // bind() needs as its root; the parent, if given, still provides layout params, and attaching
    // is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_crm_searchagents_intermediaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding views for every id below; otherwise it throws a
   * NullPointerException naming the first missing id, or a ClassCastException for the wrong root
   * type.
   */
  @NonNull
  public static ActivityCrmSearchagentsIntermediariesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last id tried, so any break leaves it pointing at the view that was not
    // found, ready for the error message after the block.
    missingId: {
      id = R.id.cl_title;
      RelativeLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Cast after cl_title is checked, so a missing cl_title is reported before a wrong root type
      // is noticed, while a wrong root type fails before crm_search_edittext or any later id is
      // tried.
      RelativeLayout clueDrawerLayout = (RelativeLayout) rootView;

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root is passed both as rootView and,
      // through the earlier cast, as clueDrawerLayout.
      return new ActivityCrmSearchagentsIntermediariesBinding((RelativeLayout) rootView, clTitle,
          clueDrawerLayout, crmSearchEdittext, flowLayout, ivBack, llClearHistory, llSearchHistory,
          recycleview, smartRefreshLayout, stateview, tvTitle);
    }
    // Converts the failing integer id into its package:type/entry resource name, for example one
    // ending in id/flow_layout, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
