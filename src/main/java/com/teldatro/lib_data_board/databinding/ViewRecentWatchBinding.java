/*
 * Binds the view_recent_watch layout: a LinearLayout root with a heading TextView and a
 * RecyclerView. inflate creates the layout and delegates to bind. bind finds both children by id
 * and builds the binding, or throws naming the first one missing.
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
 * 最近查看控件 ViewBinding
 * 显示最近查看记录列表
 */
public final class ViewRecentWatchBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as llRecentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 记录列表
   */
  @NonNull
  public final RecyclerView rcyList;

  /**
   * 最近查看标题TextView
   */
  @NonNull
  public final TextView tvRecent;

  /**
   * 最近查看根容器
   */
  @NonNull
  public final LinearLayout llRecentRoot;

  /**
   * Parameter order differs from the order the fields are declared in. Only bind calls this,
   * passing llRecentRoot, rcyList and tvRecent in that order.
   */
  private ViewRecentWatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecentRoot, @NonNull RecyclerView rcyList,
      @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.llRecentRoot = llRecentRoot;
    this.rcyList = rcyList;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than searched, since the lookup visits only descendants of
      // rootView; a non-LinearLayout root throws ClassCastException here.
      LinearLayout llRecentRoot = (LinearLayout) rootView;

      // rcy_list is checked before tv_recent, so if both are absent only rcy_list is named in the
      // exception.
      id = R.id.rcy_list;
      RecyclerView rcyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyList == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      return new ViewRecentWatchBinding((LinearLayout) rootView, llRecentRoot, rcyList, tvRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
