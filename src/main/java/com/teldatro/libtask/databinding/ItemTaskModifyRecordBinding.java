/*
 * Wraps the task modify-record item layout, a LinearLayout root holding eight TextViews, in a
 * typed holder. The inflate overloads create the tree and delegate to bind. bind fetches the
 * children one at a time and either returns a fully populated holder or throws a
 * NullPointerException naming the first id not found. Instances are immutable and expose only view
 * references.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskModifyRecordBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, the root here is a LinearLayout, and that is the type getRoot
   * reports.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskCcperson;

  @NonNull
  public final TextView tvTaskChecker;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskExecutor;

  @NonNull
  public final TextView tvTaskImportance;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every TextView has been found.
   */
  private ItemTaskModifyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaskCcperson, @NonNull TextView tvTaskChecker,
      @NonNull TextView tvTaskContent, @NonNull TextView tvTaskExecutor,
      @NonNull TextView tvTaskImportance, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTaskCcperson = tvTaskCcperson;
    this.tvTaskChecker = tvTaskChecker;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskExecutor = tvTaskExecutor;
    this.tvTaskImportance = tvTaskImportance;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskModifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_modify_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskModifyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Ids are tried in alphabetical order, tv_task_ccperson first and tv_title last. A break
    // leaves id at the failed lookup, so if only tv_task_time is missing, the message names
    // tv_task_time.
    missingId: {
      id = R.id.tv_task_ccperson;
      TextView tvTaskCcperson = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCcperson == null) {
        break missingId;
      }

      id = R.id.tv_task_checker;
      TextView tvTaskChecker = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskChecker == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_executor;
      TextView tvTaskExecutor = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskExecutor == null) {
        break missingId;
      }

      id = R.id.tv_task_importance;
      TextView tvTaskImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskImportance == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outer view is not a LinearLayout, even
      // though all eight children were found.
      return new ItemTaskModifyRecordBinding((LinearLayout) rootView, tvTaskCcperson, tvTaskChecker,
          tvTaskContent, tvTaskExecutor, tvTaskImportance, tvTaskName, tvTaskTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
