/*
 * Binds the view_handover_detail_mission layout: a LinearLayout root with nine required children,
 * namely three DonutProgress views, five TextViews and one nested LinearLayout. Both inflate
 * overloads end in bind, which resolves each child in field order. It then builds the binding
 * through the private constructor, or throws naming the first id it cannot find. Fields are final,
 * so a binding never switches to another view tree.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.progressbar.DonutProgress;
import com.teldatro.libworkgroup.R;

public final class ViewHandoverDetailMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DonutProgress comes from com.teldatro.framework.progressbar; the view under this id must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress handoverDetailCompleteProgress;

  @NonNull
  public final TextView handoverDetailCompleteStatus;

  @NonNull
  public final DonutProgress handoverDetailExecuteProgress;

  @NonNull
  public final TextView handoverDetailExecuteStatus;

  /**
   * A LinearLayout child separate from the root LinearLayout, found by its own id under rootView.
   */
  @NonNull
  public final LinearLayout handoverDetailInfoListLayout;

  @NonNull
  public final TextView handoverDetailMissionChecker;

  @NonNull
  public final TextView handoverDetailMissionDueDate;

  @NonNull
  public final DonutProgress handoverDetailReadProgress;

  @NonNull
  public final TextView handoverDetailReadStatus;

  /**
   * Private; bind calls it only after all nine lookups returned non-null.
   */
  private ViewHandoverDetailMissionBinding(@NonNull LinearLayout rootView,
      @NonNull DonutProgress handoverDetailCompleteProgress,
      @NonNull TextView handoverDetailCompleteStatus,
      @NonNull DonutProgress handoverDetailExecuteProgress,
      @NonNull TextView handoverDetailExecuteStatus,
      @NonNull LinearLayout handoverDetailInfoListLayout,
      @NonNull TextView handoverDetailMissionChecker,
      @NonNull TextView handoverDetailMissionDueDate,
      @NonNull DonutProgress handoverDetailReadProgress,
      @NonNull TextView handoverDetailReadStatus) {
    this.rootView = rootView;
    this.handoverDetailCompleteProgress = handoverDetailCompleteProgress;
    this.handoverDetailCompleteStatus = handoverDetailCompleteStatus;
    this.handoverDetailExecuteProgress = handoverDetailExecuteProgress;
    this.handoverDetailExecuteStatus = handoverDetailExecuteStatus;
    this.handoverDetailInfoListLayout = handoverDetailInfoListLayout;
    this.handoverDetailMissionChecker = handoverDetailMissionChecker;
    this.handoverDetailMissionDueDate = handoverDetailMissionDueDate;
    this.handoverDetailReadProgress = handoverDetailReadProgress;
    this.handoverDetailReadStatus = handoverDetailReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandoverDetailMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverDetailMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned; attachToParent true then adds it to
    // parent by hand and needs parent non-null.
    View root = inflater.inflate(R.layout.view_handover_detail_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine ids in field order, recording each in id before its lookup so the failure
   * path knows which one was missing.
   */
  @NonNull
  public static ViewHandoverDetailMissionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.handover_detail_complete_progress;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than the missing-view error.
      DonutProgress handoverDetailCompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCompleteProgress == null) {
        break missingId;
      }

      id = R.id.handover_detail_complete_status;
      TextView handoverDetailCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailCompleteStatus == null) {
        break missingId;
      }

      id = R.id.handover_detail_execute_progress;
      DonutProgress handoverDetailExecuteProgress = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailExecuteProgress == null) {
        break missingId;
      }

      id = R.id.handover_detail_execute_status;
      TextView handoverDetailExecuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailExecuteStatus == null) {
        break missingId;
      }

      id = R.id.handover_detail_info_list_layout;
      LinearLayout handoverDetailInfoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailInfoListLayout == null) {
        break missingId;
      }

      id = R.id.handover_detail_mission_checker;
      TextView handoverDetailMissionChecker = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailMissionChecker == null) {
        break missingId;
      }

      id = R.id.handover_detail_mission_due_date;
      TextView handoverDetailMissionDueDate = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailMissionDueDate == null) {
        break missingId;
      }

      id = R.id.handover_detail_read_progress;
      DonutProgress handoverDetailReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailReadProgress == null) {
        break missingId;
      }

      id = R.id.handover_detail_read_status;
      TextView handoverDetailReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailReadStatus == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ViewHandoverDetailMissionBinding((LinearLayout) rootView,
          handoverDetailCompleteProgress, handoverDetailCompleteStatus,
          handoverDetailExecuteProgress, handoverDetailExecuteStatus, handoverDetailInfoListLayout,
          handoverDetailMissionChecker, handoverDetailMissionDueDate, handoverDetailReadProgress,
          handoverDetailReadStatus);
    }
    // Worked case: if the first four lookups succeed but handover_detail_info_list_layout is
    // absent, id is R.id.handover_detail_info_list_layout and only that name appears in the
    // message; the four later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
