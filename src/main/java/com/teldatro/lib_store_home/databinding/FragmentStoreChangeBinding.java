/*
 * Holds typed references to the ten child views of fragment_store_change, whose root is a
 * LinearLayout, among them a RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate
 * the layout and hand the result to bind, which is also the entry point for a tree that was
 * inflated elsewhere. bind resolves every view by id before calling the private constructor, so an
 * instance exists only with all fields filled. Otherwise bind throws an exception that names the
 * first id it could not find.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreChangeBinding implements ViewBinding {
  /**
   * Top view of the tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields, each set once from a lookup that bind has already checked to be non-null.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final LinearLayout llDataNull;

  @NonNull
  public final RecyclerView rvStoreMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDataNull;

  @NonNull
  public final TextView tvFilterSource;

  @NonNull
  public final TextView tvFilterTerm;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvSort;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentStoreChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ImageView ivFilterArrow,
      @NonNull LinearLayout llDataNull, @NonNull RecyclerView rvStoreMore,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDataNull,
      @NonNull TextView tvFilterSource, @NonNull TextView tvFilterTerm,
      @NonNull TextView tvFilterTime, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.llDataNull = llDataNull;
    this.rvStoreMore = rvStoreMore;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDataNull = tvDataNull;
    this.tvFilterSource = tvFilterSource;
    this.tvFilterTerm = tvFilterTerm;
    this.tvFilterTime = tvFilterTime;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root has no LayoutParams until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentStoreChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's LayoutParams fit that container; adding the root is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_store_change, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, and every one of the ten ids must be present
   * beneath it.
   */
  @NonNull
  public static FragmentStoreChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor, and id is left on the
    // failing id. For example, if cl_filter and iv_filter_arrow resolve but ll_data_null does not,
    // the exception reports ll_data_null.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.ll_data_null;
      LinearLayout llDataNull = ViewBindings.findChildViewById(rootView, id);
      if (llDataNull == null) {
        break missingId;
      }

      id = R.id.rv_store_more;
      RecyclerView rvStoreMore = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreMore == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The result is assigned to a SmartRefreshLayout variable, so a view of another class under
      // smart_refresh_layout fails with ClassCastException here, not later when it is used.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_null;
      TextView tvDataNull = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNull == null) {
        break missingId;
      }

      id = R.id.tv_filter_source;
      TextView tvFilterSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSource == null) {
        break missingId;
      }

      id = R.id.tv_filter_term;
      TextView tvFilterTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTerm == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentStoreChangeBinding((LinearLayout) rootView, clFilter, ivFilterArrow,
          llDataNull, rvStoreMore, smartRefreshLayout, tvDataNull, tvFilterSource, tvFilterTerm,
          tvFilterTime, tvSort);
    }
    // Looks up the resource name of the id that failed, so the message shows a readable id instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
