/*
 * Inflates or wraps the fragment_problem_workbench view tree and exposes fifteen of its descendant
 * views as typed final fields next to its RelativeLayout root. Both inflate overloads end in bind,
 * which resolves every id in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. No state is kept beyond the view
 * references. A binding therefore refers only to the tree it was built from, and a new tree needs
 * a fresh call to bind or inflate.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.teldatro.libproblem.R;
import com.teldatro.widget.DragFloatActionButton;

/**
 * Instances exist only through bind, since the constructor is private; each field is assigned once
 * and is non-null when bind returns.
 */
public final class FragmentProblemWorkbenchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragFloatActionButton dfabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearTab;

  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final FrameLayout problemCreateFilterLayout;

  @NonNull
  public final ImageView problemMoreBtn;

  @NonNull
  public final ImageView problemSelectBtn;

  @NonNull
  public final ImageView problemSortBtn;

  @NonNull
  public final SlidingTabLayout problemTabLayout;

  @NonNull
  public final ViewPager problemViewpager;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order must match the argument order in that call.
   */
  private FragmentProblemWorkbenchBinding(@NonNull RelativeLayout rootView,
      @NonNull DragFloatActionButton dfabAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearTab, @NonNull RelativeLayout linearTop,
      @NonNull RelativeLayout llLayout, @NonNull FrameLayout problemCreateFilterLayout,
      @NonNull ImageView problemMoreBtn, @NonNull ImageView problemSelectBtn,
      @NonNull ImageView problemSortBtn, @NonNull SlidingTabLayout problemTabLayout,
      @NonNull ViewPager problemViewpager, @NonNull TextView tvMargin, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.dfabAdd = dfabAdd;
    this.ivBack = ivBack;
    this.linearTab = linearTab;
    this.linearTop = linearTop;
    this.llLayout = llLayout;
    this.problemCreateFilterLayout = problemCreateFilterLayout;
    this.problemMoreBtn = problemMoreBtn;
    this.problemSelectBtn = problemSelectBtn;
    this.problemSortBtn = problemSortBtn;
    this.problemTabLayout = problemTabLayout;
    this.problemViewpager = problemViewpager;
    this.tvMargin = tvMargin;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
  }

  /**
   * Returns the exact view passed to bind, or the one inflate created, so adding it to a hierarchy
   * shows the views held by the other fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no LayoutParams from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProblemWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // instead of the layout root, and bind needs the layout root; parent still lets the root's
    // layout attributes produce LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_problem_workbench, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree already inflated from this layout; its root must be a RelativeLayout, or the
   * cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentProblemWorkbenchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out of this block on a null result, skipping
    // the return; with dfab_add present but iv_back and tv_title both missing, id ends as
    // R.id.iv_back, and only that name reaches the message.
    missingId: {
      id = R.id.dfab_add;
      // findChildViewById searches below rootView; a view of another class under this id fails
      // with ClassCastException on assignment instead of taking the missing-id path.
      DragFloatActionButton dfabAdd = ViewBindings.findChildViewById(rootView, id);
      if (dfabAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_tab;
      LinearLayout linearTab = ViewBindings.findChildViewById(rootView, id);
      if (linearTab == null) {
        break missingId;
      }

      id = R.id.linear_top;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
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

      id = R.id.problem_tab_layout;
      SlidingTabLayout problemTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemTabLayout == null) {
        break missingId;
      }

      id = R.id.problem_viewpager;
      ViewPager problemViewpager = ViewBindings.findChildViewById(rootView, id);
      if (problemViewpager == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new FragmentProblemWorkbenchBinding((RelativeLayout) rootView, dfabAdd, ivBack,
          linearTab, linearTop, llLayout, problemCreateFilterLayout, problemMoreBtn,
          problemSelectBtn, problemSortBtn, problemTabLayout, problemViewpager, tvMargin, tvShopName,
          tvTitle, tvWaterMark);
    }
    // Reached only through a break; getResourceName turns the int id back into its resource name
    // so the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout variant lacking any of these
    // ids fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
