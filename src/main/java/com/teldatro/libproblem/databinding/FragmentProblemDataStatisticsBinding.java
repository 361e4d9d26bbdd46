/*
 * Inflates or wraps the fragment_problem_data_statistics layout and exposes ten of its named child
 * views as final fields, so callers reach them without repeated lookups. Callers start from one of
 * the two inflate methods, which pass the inflated root to bind, or call bind directly on a root
 * they already hold. bind looks up each child once and either builds the holder or throws. The
 * holder keeps no mutable state: all fields are set once in the private constructor, and getRoot
 * returns the RelativeLayout the lookups ran against.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class FragmentProblemDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslShop;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final FrameLayout problemCreateFilterLayout;

  @NonNull
  public final ImageView problemMoreBtn;

  @NonNull
  public final ImageView problemSelectBtn;

  @NonNull
  public final ImageView problemSortBtn;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentProblemDataStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslShop, @NonNull FrameLayout flList,
      @NonNull RelativeLayout linearTop, @NonNull FrameLayout problemCreateFilterLayout,
      @NonNull ImageView problemMoreBtn, @NonNull ImageView problemSelectBtn,
      @NonNull ImageView problemSortBtn, @NonNull TextView tvShopName, @NonNull TextView tvTotal,
      @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.cslShop = cslShop;
    this.flList = flList;
    this.linearTop = linearTop;
    this.problemCreateFilterLayout = problemCreateFilterLayout;
    this.problemMoreBtn = problemMoreBtn;
    this.problemSelectBtn = problemSelectBtn;
    this.problemSortBtn = problemSortBtn;
    this.tvShopName = tvShopName;
    this.tvTotal = tvTotal;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachment is requested, because passing true would make
    // inflate return the parent instead of the new root, and bind must receive the layout's own
    // root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_problem_data_statistics, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDataStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on a break id names exactly the first view
    // found missing; e.g. with csl_shop present and fl_list absent, the message names fl_list even
    // if later views are also absent.
    missingId: {
      id = R.id.csl_shop;
      ConstraintLayout cslShop = ViewBindings.findChildViewById(rootView, id);
      if (cslShop == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.linear_top;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.problem_create_filter_layout;
      FrameLayout problemCreateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemCreateFilterLayout == null) {
        break missingId;
      }

      id = R.id.problem_more_btn;
      ImageView problemMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemMoreBtn == null) {
        break missingId;
      }

      id = R.id.problem_select_btn;
      ImageView problemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemSelectBtn == null) {
        break missingId;
      }

      id = R.id.problem_sort_btn;
      ImageView problemSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemSortBtn == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentProblemDataStatisticsBinding((RelativeLayout) rootView, cslShop, flList,
          linearTop, problemCreateFilterLayout, problemMoreBtn, problemSelectBtn, problemSortBtn,
          tvShopName, tvTotal, tvWaterMark);
    }
    // Converts the numeric id into its package:type/name string so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
