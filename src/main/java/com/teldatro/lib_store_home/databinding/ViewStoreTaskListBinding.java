/*
 * Binds the view_store_task_list layout, whose RelativeLayout root holds a RecyclerView and a
 * StateView, both of which are required. Callers either use one of the two inflate methods or bind
 * an existing tree. In both cases bind looks up the two ids and either returns the binding or
 * throws an exception naming the missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class ViewStoreTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyTaskList;

  @NonNull
  public final StateView stateView;

  private ViewStoreTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyTaskList, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.rcyTaskList = rcyTaskList;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the layout parameters correct.
    // Attaching happens afterwards and only when requested, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.view_store_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rcy_task_list is checked before state_view, so if both are absent the message names
    // rcy_task_list.
    missingId: {
      id = R.id.rcy_task_list;
      RecyclerView rcyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rcyTaskList == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewStoreTaskListBinding((RelativeLayout) rootView, rcyTaskList, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
