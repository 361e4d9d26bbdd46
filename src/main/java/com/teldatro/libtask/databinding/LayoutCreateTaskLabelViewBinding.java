/*
 * Binds the layout_create_task_label_view layout, a RelativeLayout root holding a TextView, a
 * TagFlowLayout and two RecyclerViews. Both inflate overloads end in bind, which resolves the four
 * children in order and throws on the first missing one. Only after all are found does the private
 * constructor run, so a returned binding has no null view.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutCreateTaskLabelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTaskItemTvName;

  /**
   * Declared as TagFlowLayout, so the view under flow_layout must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentShow;

  private LayoutCreateTaskLabelViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTaskItemTvName, @NonNull TagFlowLayout flowLayout,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentShow) {
    this.rootView = rootView;
    this.createTaskItemTvName = createTaskItemTvName;
    this.flowLayout = flowLayout;
    this.rvContent = rvContent;
    this.rvContentShow = rvContentShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTaskLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTaskLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_task_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTaskLabelViewBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // Lookups run create_task_item_tv_name, flow_layout, rv_content, then rv_content_show. With
    // rv_content and rv_content_show both absent, rv_content is reported because id holds it at
    // the break.
    missingId: {
      id = R.id.create_task_item_tv_name;
      TextView createTaskItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (createTaskItemTvName == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_show;
      RecyclerView rvContentShow = ViewBindings.findChildViewById(rootView, id);
      if (rvContentShow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, which the child lookups do not
      // check.
      return new LayoutCreateTaskLabelViewBinding((RelativeLayout) rootView, createTaskItemTvName,
          flowLayout, rvContent, rvContentShow);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
