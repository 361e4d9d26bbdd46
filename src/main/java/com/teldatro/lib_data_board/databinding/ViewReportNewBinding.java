/*
 * Binds the view_report_new layout: a LinearLayout root, a title container, a title TextView and a
 * RecyclerView. inflate creates the layout, optionally adds it to a parent and passes the root to
 * bind. bind looks up the three children in order and returns the binding, or throws naming the
 * first one missing.
 */
package com.teldatro.lib_data_board.databinding;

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

import com.teldatro.lib_data_board.R;

/**
 * 【自动生成】
 * 最新报告控件ViewBinding
 */
public final class ViewReportNewBinding implements ViewBinding {
  /**
   * Same object as llReportRoot, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 报告列表
   */
  @NonNull
  public final RecyclerView rvReport;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout llReportRoot;

  /**
   * 标题栏
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvReport;

  private ViewReportNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReportRoot,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvReport, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llReportRoot = llReportRoot;
    this.llTitle = llTitle;
    this.rvReport = rvReport;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so inflate returns the layout root. The root is then
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast, not looked up, since findChildViewById searches only beneath rootView; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llReportRoot = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when ll_title, rv_report and tv_report were all found.
      return new ViewReportNewBinding((LinearLayout) rootView, llReportRoot, llTitle, rvReport,
          tvReport);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
