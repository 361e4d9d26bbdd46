/*
 * Binds the pop_filter_report layout, a RelativeLayout root with reset and submit buttons, a text
 * field, an inner content RelativeLayout, two RecyclerViews and start and end date labels. inflate
 * builds the tree and passes it to bind, which finds the children by id and also stores the root
 * itself a second time as popFilterRoot. The instance is created only when every lookup succeeds.
 * A missing child stops binding with a NullPointerException naming its id.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_report.R;
import com.teldatro.widget.BorderTextView;

/**
 * Private constructor, so bind is the only source of instances and each field is non-null.
 */
public final class PopFilterReportBinding implements ViewBinding {
  /**
   * Refers to the same object as popFilterRoot; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btnReset;

  @NonNull
  public final BorderTextView btnSubmit;

  @NonNull
  public final EditText edtTask;

  /**
   * Set from the root view itself rather than from a child lookup, so it is always the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout popFilterRoot;

  /**
   * A separate child RelativeLayout found by its own id, distinct from the root held in
   * popFilterRoot.
   */
  @NonNull
  public final RelativeLayout popFilterTaskContent;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  private PopFilterReportBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btnReset, @NonNull BorderTextView btnSubmit,
      @NonNull EditText edtTask, @NonNull RelativeLayout popFilterRoot,
      @NonNull RelativeLayout popFilterTaskContent, @NonNull RecyclerView rvStatus,
      @NonNull RecyclerView rvType, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.edtTask = edtTask;
    this.popFilterRoot = popFilterRoot;
    this.popFilterTaskContent = popFilterTaskContent;
    this.rvStatus = rvStatus;
    this.rvType = rvType;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters; attaching is left to attachToParent below.
    View root = inflater.inflate(R.layout.pop_filter_report, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named below.
    int id;
    // The first miss ends the search. If rv_status is absent, btn_reset through
    // pop_filter_task_content were found, rv_type onward are skipped, and the message names
    // rv_status.
    missingId: {
      id = R.id.btn_reset;
      BorderTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BorderTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_task;
      EditText edtTask = ViewBindings.findChildViewById(rootView, id);
      if (edtTask == null) {
        break missingId;
      }

      // No id is set or searched for this view, so it can never cause the missing-view error; the
      // cast also requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // here before the remaining lookups run.
      RelativeLayout popFilterRoot = (RelativeLayout) rootView;

      id = R.id.pop_filter_task_content;
      RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; the root is passed twice, once as
      // rootView and once as popFilterRoot.
      return new PopFilterReportBinding((RelativeLayout) rootView, btnReset, btnSubmit, edtTask,
          popFilterRoot, popFilterTaskContent, rvStatus, rvType, tvEndDate, tvStartDate);
    }
    // Converts the failed int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
