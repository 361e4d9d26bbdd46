/*
 * Binds the activity_task_once_pass layout: a LinearLayout root holding a RecyclerView
 * rv_user_list and a TextView tv_task_pass. inflate loads the layout and may add it to a parent,
 * then bind resolves both views in order. bind either returns a binding holding both views or
 * throws, so a caller never receives one with a null field.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ActivityTaskOncePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvTaskPass;

  private ActivityTaskOncePassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserList, @NonNull TextView tvTaskPass) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
    this.tvTaskPass = tvTaskPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskOncePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskOncePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_once_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskOncePassBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and breaks out of the block
    // it still names the view that was not found; with rv_user_list present and tv_task_pass
    // absent, the message ends with the resource name of tv_task_pass.
    int id;
    missingId: {
      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_task_pass;
      TextView tvTaskPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPass == null) {
        break missingId;
      }

      return new ActivityTaskOncePassBinding((LinearLayout) rootView, rvUserList, tvTaskPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
