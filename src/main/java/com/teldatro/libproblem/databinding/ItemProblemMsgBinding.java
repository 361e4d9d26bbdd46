/*
 * Binds layout item_problem_msg, whose ConstraintLayout root holds one required ImageView and two
 * TextViews. Inflate builds the tree and passes it to bind. Bind resolves the image, then the
 * detail text, then the time text, and breaks out at the first that is absent. Only when all three
 * are found is the binding constructed, so its fields are never null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemProblemMsgBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout; bind casts the root to that type and throws ClassCastException for
   * any other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  private ItemProblemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedDot,
      @NonNull TextView tvDetail, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the new root is returned so bind can search
    // it.
    View root = inflater.inflate(R.layout.item_problem_msg, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last id tried stays in id, so a break reports the right view. For example, if tv_detail
    // is missing, iv_red_dot was found, tv_time is skipped, and the message names R.id.tv_detail.
    missingId: {
      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemProblemMsgBinding((ConstraintLayout) rootView, ivRedDot, tvDetail, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
