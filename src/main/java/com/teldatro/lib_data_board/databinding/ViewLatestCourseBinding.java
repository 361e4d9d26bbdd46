/*
 * Binds the view_latest_course layout, whose LinearLayout root holds a title container, a text
 * view and a RecyclerView. inflate creates the view tree and passes its root to bind. bind looks
 * up the three children in order and returns the binding, or throws naming the first child it
 * could not find.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

/**
 * 【自动生成】
 * 最新课程控件 ViewBinding
 * 显示最新课程列表
 */
public final class ViewLatestCourseBinding implements ViewBinding {
  /**
   * Holds the same object as llCourseGroupRoot and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 课程组根容器
   */
  @NonNull
  public final LinearLayout llCourseGroupRoot;

  /**
   * 课程标题容器
   */
  @NonNull
  public final LinearLayoutCompat llCourseGroupTitle;

  /**
   * 课程列表
   */
  @NonNull
  public final RecyclerView rcyList;

  /**
   * 配置名称TextView
   */
  @NonNull
  public final TextView tvConfigName;

  private ViewLatestCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseGroupRoot,
      @NonNull LinearLayoutCompat llCourseGroupTitle, @NonNull RecyclerView rcyList,
      @NonNull TextView tvConfigName) {
    this.rootView = rootView;
    this.llCourseGroupRoot = llCourseGroupRoot;
    this.llCourseGroupTitle = llCourseGroupTitle;
    this.rcyList = rcyList;
    this.tvConfigName = tvConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLatestCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLatestCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The explicit addView below does the attaching, so
    // bind always gets the inflated root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_latest_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLatestCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken by cast rather than lookup, since the searches below cover only descendants of
      // rootView. A root that is not a LinearLayout throws ClassCastException before any lookup
      // runs.
      LinearLayout llCourseGroupRoot = (LinearLayout) rootView;

      id = R.id.ll_course_group_title;
      LinearLayoutCompat llCourseGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseGroupTitle == null) {
        break missingId;
      }

      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      // This is the last lookup, so a null here leaves id as tv_config_name and the message names
      // it. A miss at an earlier lookup stops before reaching this point.
      id = R.id.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      return new ViewLatestCourseBinding((LinearLayout) rootView, llCourseGroupRoot,
          llCourseGroupTitle, rcyList, tvConfigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
