/*
 * Gives typed access to the ten child views of the activity_goods_search layout. Either inflate
 * overload creates the tree and passes its root to bind. bind looks each child up by id, in the
 * same order as the fields, and only when all ten are found does it call the private constructor.
 * The first id that cannot be found is reported in a NullPointerException, so callers never
 * receive a partly filled binding. getRoot returns the same view that was given to bind.
 */
package com.teldatro.lib_display_than.databinding;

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

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All view references are final and set once by the private constructor; bind is the only path
 * that creates an instance.
 */
public final class ActivityGoodsSearchBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final StateView recycleGoodsStateView;

  @NonNull
  public final RecyclerView recycleHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateView svSearch;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final XEditText xetSearchEdit;

  /**
   * Two RecyclerViews (recycleGoods, recycleHistory) and two StateViews (recycleGoodsStateView,
   * svSearch) share types, so the argument order in bind must match this list; a swap would not be
   * caught by the compiler.
   */
  private ActivityGoodsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslBottom, @NonNull ImageView ivSearchDelete,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recycleGoods,
      @NonNull StateView recycleGoodsStateView, @NonNull RecyclerView recycleHistory,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateView svSearch,
      @NonNull TextView tvSearchCancel, @NonNull XEditText xetSearchEdit) {
    this.rootView = rootView;
    this.cslBottom = cslBottom;
    this.ivSearchDelete = ivSearchDelete;
    this.llSearchHistory = llSearchHistory;
    this.recycleGoods = recycleGoods;
    this.recycleGoodsStateView = recycleGoodsStateView;
    this.recycleHistory = recycleHistory;
    this.refreshLayout = refreshLayout;
    this.svSearch = svSearch;
    this.tvSearchCancel = tvSearchCancel;
    this.xetSearchEdit = xetSearchEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout params come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The parent
    // still supplies layout params to that root.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    // Attaching is done manually after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block before the constructor call, leaving id at the
    // value that failed.
    missingId: {
      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycle_goods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.recycle_goods_stateView;
      StateView recycleGoodsStateView = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoodsStateView == null) {
        break missingId;
      }

      id = R.id.recycle_history;
      RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleHistory == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_search;
      // The view found for sv_search must be a StateView or a subclass, because the generic result
      // is cast to the variable's type; a mismatch throws a ClassCastException here.
      StateView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.xet_search_edit;
      XEditText xetSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (xetSearchEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException once every child has been found.
      return new ActivityGoodsSearchBinding((ConstraintLayout) rootView, cslBottom, ivSearchDelete,
          llSearchHistory, recycleGoods, recycleGoodsStateView, recycleHistory, refreshLayout,
          svSearch, tvSearchCancel, xetSearchEdit);
    }
    // Resolves the failing id to its resource name for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
