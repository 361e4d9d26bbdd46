/*
 * Gives typed access to the problem_detail_record_handler_item layout, whose root must be a
 * LinearLayout, through four final child view fields. The inflate overloads build the hierarchy
 * and hand it to bind. bind resolves each required id in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ProblemDetailRecordHandlerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlow;

  @NonNull
  public final RecyclerView rvHandler;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  private ProblemDetailRecordHandlerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlow, @NonNull RecyclerView rvHandler, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFlow = ivFlow;
    this.rvHandler = rvHandler;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDetailRecordHandlerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemDetailRecordHandlerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done below, so bind still receives the
    // layout root.
    View root = inflater.inflate(R.layout.problem_detail_record_handler_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemDetailRecordHandlerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // If only view_line is missing, the first three lookups succeed and id is left at view_line
    // when the block exits, so the message names view_line.
    missingId: {
      id = R.id.iv_flow;
      ImageView ivFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlow == null) {
        break missingId;
      }

      id = R.id.rv_handler;
      RecyclerView rvHandler = ViewBindings.findChildViewById(rootView, id);
      if (rvHandler == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast throws a ClassCastException once every
      // child has been found.
      return new ProblemDetailRecordHandlerItemBinding((LinearLayout) rootView, ivFlow, rvHandler,
          tvStatus, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by a break. The resource name of the id that failed is put into the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
