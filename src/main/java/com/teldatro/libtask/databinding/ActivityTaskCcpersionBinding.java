/*
 * Binds the activity_task_ccpersion layout, a LinearLayout root with two required children:
 * rl_empty and rv_ccpersion_list. inflate creates the tree and passes it to bind. bind fetches
 * both children by id and throws a NullPointerException with the id's resource name as soon as one
 * is absent.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ActivityTaskCcpersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvCcpersionList;

  private ActivityTaskCcpersionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvCcpersionList) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.rvCcpersionList = rvCcpersionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCcpersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCcpersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_task_ccpersion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCcpersionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with id set to that view's id.
    int id;
    // rl_empty is checked first, so if both views are missing, the message names rl_empty.
    missingId: {
      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_ccpersion_list;
      RecyclerView rvCcpersionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCcpersionList == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is of another type, even
      // when both children were found.
      return new ActivityTaskCcpersionBinding((LinearLayout) rootView, rlEmpty, rvCcpersionList);
    }
    // This is reached only through a break, when id still holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
