/*
 * Binds the item_robot_task_child layout, a ConstraintLayout root holding a CardView, an
 * ImageView, a nested ConstraintLayout and three TextViews, to typed public fields. inflate
 * creates the view tree and always delegates to bind, so both entry points share the same checks.
 * bind resolves the six children in field order and builds the binding only when all are found.
 * The first missing child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemRobotTaskChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  @NonNull
  public final ImageView imTaskComplete;

  /**
   * Looked up by id below the root, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTime;

  private ItemRobotTaskChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull ImageView imTaskComplete,
      @NonNull ConstraintLayout ll1, @NonNull TextView tvIndex, @NonNull TextView tvTaskState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.imTaskComplete = imTaskComplete;
    this.ll1 = ll1;
    this.tvIndex = tvIndex;
    this.tvTaskState = tvTaskState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. Attachment happens through addView only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemRobotTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if card_tv_state_bg and im_task_complete exist but ll_1 does not, the third lookup
   * returns null. The break then skips tv_index, tv_task_state and tv_time, and the message names
   * ll_1.
   */
  @NonNull
  public static ItemRobotTaskChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_tv_state_bg;
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.im_task_complete;
      ImageView imTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (imTaskComplete == null) {
        break missingId;
      }

      id = R.id.ll_1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six children are non-null, which the constructor's NonNull
      // parameters rely on.
      return new ItemRobotTaskChildBinding((ConstraintLayout) rootView, cardTvStateBg,
          imTaskComplete, ll1, tvIndex, tvTaskState, tvTime);
    }
    // id still holds the id of the last lookup, which is the missing one, because every failing
    // check breaks right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
