/*
 * Gives typed access to the nineteen child views of the layout_report_course_filter_content
 * layout, whose root is a CornersFrameLayout from the app's widgets package. inflate builds the
 * view tree and passes its root to bind, which resolves each required child ID in a fixed order
 * before calling the private constructor. Every public field is therefore non-null once an
 * instance exists. The bound views mix platform and AppCompat widgets, two RecyclerViews, a
 * SmartRefreshLayout from the SmartRefresh library and a StateView. Nothing here wires listeners
 * or adapters; the binding only stores references for callers to configure.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CornersFrameLayout;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutReportCourseFilterContentBinding implements ViewBinding {
  /**
   * Typed as CornersFrameLayout, so getRoot gives callers that widget's own API without a cast.
   */
  @NonNull
  private final CornersFrameLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Declared as AppCompatCheckBox, while cbSelectAll is a plain CheckBox. Each field type must
   * match the class the layout inflates under that ID, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatCheckBox cbIncludeHiddenCourse;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final FrameLayout flSelectLayout;

  @NonNull
  public final ImageView ivCategoryFileType;

  @NonNull
  public final ImageView ivCategoryName;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llFilterClassify;

  @NonNull
  public final LinearLayoutCompat llFilterType;

  @NonNull
  public final LinearLayout llNestedFilterBar;

  @NonNull
  public final LinearLayout llSelectedRow;

  /**
   * One of two separate RecyclerViews, with rvSelectedContainer the other. The caller must give
   * each its own adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rvCourseOptions;

  @NonNull
  public final RecyclerView rvSelectedContainer;

  /**
   * A SmartRefreshLayout from the SmartRefresh library; refresh behaviour is set up on this
   * reference by the caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFilterClassify;

  @NonNull
  public final TextView tvFilterType;

  /**
   * An ImageView despite its tv prefix, matching the type looked up under R.id.tv_selected_arrow
   * in bind.
   */
  @NonNull
  public final ImageView tvSelectedArrow;

  /**
   * Takes one parameter per field, in the same order bind passes them. Adding a view means
   * extending this signature, the field list and the lookup sequence together.
   */
  private LayoutReportCourseFilterContentBinding(@NonNull CornersFrameLayout rootView,
      @NonNull Button btnCommit, @NonNull AppCompatCheckBox cbIncludeHiddenCourse,
      @NonNull CheckBox cbSelectAll, @NonNull FrameLayout flSelectLayout,
      @NonNull ImageView ivCategoryFileType, @NonNull ImageView ivCategoryName,
      @NonNull ImageView ivSearch, @NonNull LinearLayoutCompat llFilterClassify,
      @NonNull LinearLayoutCompat llFilterType, @NonNull LinearLayout llNestedFilterBar,
      @NonNull LinearLayout llSelectedRow, @NonNull RecyclerView rvCourseOptions,
      @NonNull RecyclerView rvSelectedContainer, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvFilterClassify, @NonNull TextView tvFilterType,
      @NonNull ImageView tvSelectedArrow) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbIncludeHiddenCourse = cbIncludeHiddenCourse;
    this.cbSelectAll = cbSelectAll;
    this.flSelectLayout = flSelectLayout;
    this.ivCategoryFileType = ivCategoryFileType;
    this.ivCategoryName = ivCategoryName;
    this.ivSearch = ivSearch;
    this.llFilterClassify = llFilterClassify;
    this.llFilterType = llFilterType;
    this.llNestedFilterBar = llNestedFilterBar;
    this.llSelectedRow = llSelectedRow;
    this.rvCourseOptions = rvCourseOptions;
    this.rvSelectedContainer = rvSelectedContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFilterClassify = tvFilterClassify;
    this.tvFilterType = tvFilterType;
    this.tvSelectedArrow = tvSelectedArrow;
  }

  @Override
  @NonNull
  public CornersFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportCourseFilterContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportCourseFilterContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the CornersFrameLayout root instead of
    // the parent; the parent argument still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_report_course_filter_content, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportCourseFilterContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first. A null result breaks out of the block to
    // the throw below, so the reported ID is the first one missing. For example, a layout without
    // smart_refresh_layout passes thirteen checks and stops at the fourteenth; stateview through
    // tv_selected_arrow are never searched.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_include_hidden_course;
      // The declared local type sets the cast applied to the generic lookup result. A view of an
      // unrelated class under this ID throws ClassCastException rather than taking the missing-ID
      // path.
      AppCompatCheckBox cbIncludeHiddenCourse = ViewBindings.findChildViewById(rootView, id);
      if (cbIncludeHiddenCourse == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_select_layout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      id = R.id.iv_category_file_type;
      ImageView ivCategoryFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryFileType == null) {
        break missingId;
      }

      id = R.id.iv_category_name;
      ImageView ivCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryName == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_filter_classify;
      LinearLayoutCompat llFilterClassify = ViewBindings.findChildViewById(rootView, id);
      if (llFilterClassify == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayoutCompat llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.ll_nested_filter_bar;
      LinearLayout llNestedFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (llNestedFilterBar == null) {
        break missingId;
      }

      id = R.id.ll_selected_row;
      LinearLayout llSelectedRow = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedRow == null) {
        break missingId;
      }

      id = R.id.rv_course_options;
      RecyclerView rvCourseOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseOptions == null) {
        break missingId;
      }

      id = R.id.rv_selected_container;
      RecyclerView rvSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedContainer == null) {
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

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_classify;
      TextView tvFilterClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClassify == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tv_selected_arrow;
      ImageView tvSelectedArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedArrow == null) {
        break missingId;
      }

      // The root is cast to CornersFrameLayout only after all nineteen children are found, so a
      // wrong root type shows up as ClassCastException here.
      return new LayoutReportCourseFilterContentBinding((CornersFrameLayout) rootView, btnCommit,
          cbIncludeHiddenCourse, cbSelectAll, flSelectLayout, ivCategoryFileType, ivCategoryName,
          ivSearch, llFilterClassify, llFilterType, llNestedFilterBar, llSelectedRow,
          rvCourseOptions, rvSelectedContainer, smartRefreshLayout, stateview, tvDialogTitle,
          tvFilterClassify, tvFilterType, tvSelectedArrow);
    }
    // getResourceName maps the stored numeric id back to a name such as package:id/btn_commit,
    // which is appended after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
