/*
 * Binds the activity_task_record layout to typed fields, giving callers direct references to a
 * ConstraintLayout, a RecyclerView, a SmartRefreshLayout and the included title bar. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each child by ID in a fixed
 * order, wraps the title bar with ViewToolbarTranslateDouTitleBinding, and then calls the private
 * constructor. A missing child makes bind throw, so a returned binding holds all four references.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ViewToolbarTranslateDouTitleBinding inTitleBar;

  @NonNull
  public final RecyclerView recTaskRecordInfo;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityTaskRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull ViewToolbarTranslateDouTitleBinding inTitleBar,
      @NonNull RecyclerView recTaskRecordInfo, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.inTitleBar = inTitleBar;
    this.recTaskRecordInfo = recTaskRecordInfo;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the optional parent
    // only supplies layout parameters. Attaching happens on the next lines, which need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskRecordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, if
    // smart_refresh_layout were absent, the error would name R.id.smart_refresh_layout and the
    // views found before it would be discarded.
    missingId: {
      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateDouTitleBinding binding_inTitleBar = ViewToolbarTranslateDouTitleBinding.bind(inTitleBar);

      id = R.id.rec_task_record_info;
      RecyclerView recTaskRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (recTaskRecordInfo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTaskRecordBinding((ConstraintLayout) rootView, conContent,
          binding_inTitleBar, recTaskRecordInfo, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
