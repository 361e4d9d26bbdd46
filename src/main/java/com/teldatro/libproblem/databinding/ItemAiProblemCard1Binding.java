/*
 * Binds the item_ai_problem_card1 tree, rooted at a CardView, to eight descendants: a
 * BorderTextView, two ImageViews, four TextViews and a plain View. The two inflate overloads
 * create the tree detached and hand its root to bind. bind resolves the ids in a fixed order and
 * either builds the binding or throws with the resource name of the first id it is missing. The
 * fields refer only to views inside that one tree.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAiProblemCard1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BorderTextView btvException;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDetectionResult;

  @NonNull
  public final TextView tvDetectionStandard;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so a view of any class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all eight lookups succeed; the argument order must match that
   * call.
   */
  private ItemAiProblemCard1Binding(@NonNull CardView rootView,
      @NonNull BorderTextView btvException, @NonNull ImageView ivAi, @NonNull ImageView ivPic,
      @NonNull TextView tvDetectionResult, @NonNull TextView tvDetectionStandard,
      @NonNull TextView tvScene, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btvException = btvException;
    this.ivAi = ivAi;
    this.ivPic = ivPic;
    this.tvDetectionResult = tvDetectionResult;
    this.tvDetectionStandard = tvDetectionStandard;
    this.tvScene = tvScene;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiProblemCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiProblemCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root, not parent, comes back for bind; parent only
    // shapes LayoutParams here.
    View root = inflater.inflate(R.layout.item_ai_problem_card1, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiProblemCard1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run from btv_exception to view_line and stop at the first null; if iv_pic and
    // tv_time are both absent, the message names only iv_pic, because it comes first.
    missingId: {
      id = R.id.btv_exception;
      BorderTextView btvException = ViewBindings.findChildViewById(rootView, id);
      if (btvException == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      // The id is tv_detection_Standard, with an upper-case S, while the field is
      // tvDetectionStandard; renaming the id in the layout means changing this reference too.
      id = R.id.tv_detection_Standard;
      TextView tvDetectionStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStandard == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; another root type throws ClassCastException
      // instead of the missing-id error.
      return new ItemAiProblemCard1Binding((CardView) rootView, btvException, ivAi, ivPic,
          tvDetectionResult, tvDetectionStandard, tvScene, tvTime, viewLine);
    }
    // Only reached by break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
