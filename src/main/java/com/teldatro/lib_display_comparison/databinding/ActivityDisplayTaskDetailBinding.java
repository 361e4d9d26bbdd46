/*
 * Binds the activity_display_task_detail layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each of the seven required child
 * views by id and builds the binding only when all are found. The private root and public final
 * view fields are set once, so a binding always reflects one inflated tree, and a missing id ends
 * in an exception naming that id.
 */
package com.teldatro.lib_display_comparison.databinding;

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

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityDisplayTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSubmit;

  @NonNull
  public final BorderTextView btvTaskStatus;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView taskDetailName;

  @NonNull
  public final TextView tvTaskCreatePeople;

  @NonNull
  public final TextView tvTaskDetailTime;

  @NonNull
  public final TextView tvTimeSlot;

  /**
   * Only bind calls this constructor, after it has found every view, so each field is non-null
   * from the start.
   */
  private ActivityDisplayTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSubmit, @NonNull BorderTextView btvTaskStatus,
      @NonNull RecyclerView recycleview, @NonNull TextView taskDetailName,
      @NonNull TextView tvTaskCreatePeople, @NonNull TextView tvTaskDetailTime,
      @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.btvSubmit = btvSubmit;
    this.btvTaskStatus = btvTaskStatus;
    this.recycleview = recycleview;
    this.taskDetailName = taskDetailName;
    this.tvTaskCreatePeople = tvTaskCreatePeople;
    this.tvTaskDetailTime = tvTaskDetailTime;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still letting parent supply
    // layout params; the attach is done by hand below so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_display_task_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a break id holds exactly the first view
    // that was not found; views later in the order are never checked.
    missingId: {
      id = R.id.btv_submit;
      BorderTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.btv_task_status;
      BorderTextView btvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvTaskStatus == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.task_detail_name;
      TextView taskDetailName = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailName == null) {
        break missingId;
      }

      id = R.id.tv_task_create_people;
      TextView tvTaskCreatePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCreatePeople == null) {
        break missingId;
      }

      id = R.id.tv_task_detail_time;
      TextView tvTaskDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDisplayTaskDetailBinding((LinearLayout) rootView, btvSubmit, btvTaskStatus,
          recycleview, taskDetailName, tvTaskCreatePeople, tvTaskDetailTime, tvTimeSlot);
    }
    // Turns the numeric id into its resource name, so a missing task_detail_name is reported by
    // name and the message points at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
