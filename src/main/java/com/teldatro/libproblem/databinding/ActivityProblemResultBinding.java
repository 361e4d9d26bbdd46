/*
 * Binds the views of the activity_problem_result layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each required child by ID in a fixed order, and only then builds the
 * instance through the private constructor. The constructor only stores references, so every
 * public field is non-null once bind returns; a missing child stops construction with a
 * NullPointerException naming that resource.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ActivityProblemResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed as RelativeLayout because bind casts
   * the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btvJumpNow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cslBottom;

  @NonNull
  public final ConstraintLayout cslRelevantToDo;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvAutoJumpTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRelevantToDo;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityProblemResultBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btvJumpNow, @NonNull CardView cardView,
      @NonNull ConstraintLayout cslBottom, @NonNull ConstraintLayout cslRelevantToDo,
      @NonNull LinearLayout llCountDown, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvAutoJumpTip,
      @NonNull TextView tvCountDown, @NonNull TextView tvDetails, @NonNull TextView tvRelevantToDo) {
    this.rootView = rootView;
    this.btvJumpNow = btvJumpNow;
    this.cardView = cardView;
    this.cslBottom = cslBottom;
    this.cslRelevantToDo = cslRelevantToDo;
    this.llCountDown = llCountDown;
    this.recyclerView = recyclerView;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvAutoJumpTip = tvAutoJumpTip;
    this.tvCountDown = tvCountDown;
    this.tvDetails = tvDetails;
    this.tvRelevantToDo = tvRelevantToDo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build the
    // root's layout parameters, and attachment, when requested, happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_problem_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skipping the constructor call and falling through to
    // the error path below. Lookups run in field order, so if both card_view and tv_details were
    // absent, the message would report card_view because its lookup comes first.
    missingId: {
      id = R.id.btv_jump_now;
      BorderTextView btvJumpNow = ViewBindings.findChildViewById(rootView, id);
      if (btvJumpNow == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.csl_bottom;
      ConstraintLayout cslBottom = ViewBindings.findChildViewById(rootView, id);
      if (cslBottom == null) {
        break missingId;
      }

      id = R.id.csl_relevant_to_do;
      ConstraintLayout cslRelevantToDo = ViewBindings.findChildViewById(rootView, id);
      if (cslRelevantToDo == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_auto_jump_tip;
      TextView tvAutoJumpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoJumpTip == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_relevant_to_do;
      TextView tvRelevantToDo = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantToDo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityProblemResultBinding((RelativeLayout) rootView, btvJumpNow, cardView,
          cslBottom, cslRelevantToDo, llCountDown, recyclerView, tvApprovalStatus, tvAutoJumpTip,
          tvCountDown, tvDetails, tvRelevantToDo);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
