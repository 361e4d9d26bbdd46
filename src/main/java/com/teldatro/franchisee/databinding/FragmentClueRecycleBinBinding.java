/*
 * Binds ten required child views of fragment_clue_recycle_bin, under a RelativeLayout root, to
 * final typed fields. These are the same ids and types as the all-clue binding, minus its arrow
 * icons and its follow-stage and quick-filter texts. inflate builds the layout, attaches the root
 * only on request, and calls bind. bind looks up each id in order and builds the binding only when
 * none is missing.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentClueRecycleBinBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the supplied root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llClue;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvClue;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This lookup needs a SmartRefreshLayout, or a subclass, under sm_layout. Any other type fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout smLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvFilter;

  private FragmentClueRecycleBinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivFilter,
      @NonNull LinearLayout llClue, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvClue,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smLayout,
      @NonNull StateView stateView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.llClue = llClue;
    this.llEmpty = llEmpty;
    this.rlFilter = rlFilter;
    this.rvClue = rvClue;
    this.scrollView = scrollView;
    this.smLayout = smLayout;
    this.stateView = stateView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClueRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and addView does that when attachToParent is true.
    // That path requires a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clue_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueRecycleBinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if et_search and iv_filter are found but ll_clue is absent, the block exits
    // with id equal to R.id.ll_clue, and rl_filter onward are not looked up.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_clue;
      LinearLayout llClue = ViewBindings.findChildViewById(rootView, id);
      if (llClue == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_clue;
      RecyclerView rvClue = ViewBindings.findChildViewById(rootView, id);
      if (rvClue == null) {
        break missingId;
      }

      // The id is camel case, scrollView, unlike the snake-case ids around it, and the field keeps
      // the same name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sm_layout;
      SmartRefreshLayout smLayout = ViewBindings.findChildViewById(rootView, id);
      if (smLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentClueRecycleBinBinding((RelativeLayout) rootView, etSearch, ivFilter,
          llClue, llEmpty, rlFilter, rvClue, scrollView, smLayout, stateView, tvFilter);
    }
    // Converts the failed lookup's id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
