/*
 * Holds typed references to the activity_task_modify_record layout: a LinearLayout root and one
 * RecyclerView with the ID rv_modify_list. Either inflate overload loads the layout and passes the
 * root to bind, which looks up the RecyclerView and builds a binding only when it is found.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskModifyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvModifyList;

  private ActivityTaskModifyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvModifyList) {
    this.rootView = rootView;
    this.rvModifyList = rvModifyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params for the root without
    // adding it yet, so the add happens only in the next step; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_task_modify_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskModifyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_modify_list;
      RecyclerView rvModifyList = ViewBindings.findChildViewById(rootView, id);
      if (rvModifyList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class raises
      // ClassCastException here, after the child lookup has already succeeded.
      return new ActivityTaskModifyRecordBinding((LinearLayout) rootView, rvModifyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
