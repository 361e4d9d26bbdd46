/*
 * Binds the activity_task_message layout, a LinearLayout root, to four required children: a
 * refresh layout, a StateView, a RecyclerView and a total-count TextView. inflate produces the
 * root and passes it to bind, which creates the binding only when all four ids resolve.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView taskMessageStateview;

  @NonNull
  public final RecyclerView taskMessasgeRecyclerview;

  @NonNull
  public final TextView tvTotalMessage;

  /**
   * Stores the views exactly as bind found them, with no checks of its own. The non-null contract
   * rests on bind.
   */
  private ActivityTaskMessageBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView taskMessageStateview,
      @NonNull RecyclerView taskMessasgeRecyclerview, @NonNull TextView tvTotalMessage) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskMessageStateview = taskMessageStateview;
    this.taskMessasgeRecyclerview = taskMessasgeRecyclerview;
    this.tvTotalMessage = tvTotalMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_message, parent, false);
    // This step is skipped when attachToParent is false, leaving the caller to add getRoot where
    // needed. When it is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // The first id that resolves to no view ends the lookups. Later ids are not checked, and only
    // that first one reaches the message.
    missingId: {
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.task_message_stateview;
      StateView taskMessageStateview = ViewBindings.findChildViewById(rootView, id);
      if (taskMessageStateview == null) {
        break missingId;
      }

      // The id task_messasge_recyclerview is looked up exactly as spelled. A layout using any
      // other spelling makes bind throw here.
      id = R.id.task_messasge_recyclerview;
      RecyclerView taskMessasgeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskMessasgeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_total_message;
      TextView tvTotalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessage == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityTaskMessageBinding((LinearLayout) rootView, smartRefreshLayout,
          taskMessageStateview, taskMessasgeRecyclerview, tvTotalMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here keeps callers from receiving a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
