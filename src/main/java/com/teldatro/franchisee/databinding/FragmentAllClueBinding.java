/*
 * Binds fifteen required child views of fragment_all_clue, under a RelativeLayout root, to final
 * typed fields. The fields include a SmartRefreshLayout and the project's StateView alongside
 * platform and AndroidX widgets. Both inflate overloads inflate the layout without attaching
 * through the inflater, attach the root by hand if asked, and pass it to bind. bind resolves the
 * views one by one and either calls the private constructor with all of them or throws for the
 * first id it cannot find.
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

public final class FragmentAllClueBinding implements ViewBinding {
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
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivFollowStageArrow;

  @NonNull
  public final ImageView ivQuickFilterArrow;

  @NonNull
  public final LinearLayout llClue;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvClue;

  /**
   * Field names follow the ids in camel case, so et_search becomes etSearch. This id is already
   * camel case, R.id.scrollView, so the name is unchanged.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A lookup succeeds only if the layout holds a SmartRefreshLayout, or a subclass of it, under
   * sm_layout. Any other type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final SmartRefreshLayout smLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFollowStage;

  @NonNull
  public final TextView tvQuickFilter;

  private FragmentAllClueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilterArrow, @NonNull ImageView ivFollowStageArrow,
      @NonNull ImageView ivQuickFilterArrow, @NonNull LinearLayout llClue,
      @NonNull LinearLayout llEmpty, @NonNull RelativeLayout rlFilter,
      @NonNull RecyclerView rvClue, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smLayout, @NonNull StateView stateView,
      @NonNull TextView tvFilter, @NonNull TextView tvFollowStage,
      @NonNull TextView tvQuickFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.ivFollowStageArrow = ivFollowStageArrow;
    this.ivQuickFilterArrow = ivQuickFilterArrow;
    this.llClue = llClue;
    this.llEmpty = llEmpty;
    this.rlFilter = rlFilter;
    this.rvClue = rvClue;
    this.scrollView = scrollView;
    this.smLayout = smLayout;
    this.stateView = stateView;
    this.tvFilter = tvFilter;
    this.tvFollowStage = tvFollowStage;
    this.tvQuickFilter = tvQuickFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllClueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, a non-null parent still gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_all_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllClueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There are fifteen lookups in a fixed order. If only iv_follow_stage_arrow is missing, the
    // first three succeed, the fourth breaks with id equal to R.id.iv_follow_stage_arrow, and the
    // remaining eleven are never looked up.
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

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_follow_stage_arrow;
      ImageView ivFollowStageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStageArrow == null) {
        break missingId;
      }

      id = R.id.iv_quick_filter_arrow;
      ImageView ivQuickFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickFilterArrow == null) {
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

      // The lookup searches only descendants of the root, so the root itself can never satisfy an
      // id here.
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

      id = R.id.tv_follow_stage;
      TextView tvFollowStage = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStage == null) {
        break missingId;
      }

      id = R.id.tv_quick_filter;
      TextView tvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilter == null) {
        break missingId;
      }

      // This line runs only when all fifteen lookups succeed. The argument order must match the
      // constructor, and same-typed views such as the ImageViews or TextViews can be swapped
      // without a compile error.
      return new FragmentAllClueBinding((RelativeLayout) rootView, etSearch, ivFilter,
          ivFilterArrow, ivFollowStageArrow, ivQuickFilterArrow, llClue, llEmpty, rlFilter, rvClue,
          scrollView, smLayout, stateView, tvFilter, tvFollowStage, tvQuickFilter);
    }
    // id still holds the failed lookup's id, which is converted into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
