/*
 * Binds the item_ai_problem_card2 tree, rooted at a CardView, to nine descendants: two ImageViews,
 * six TextViews and a plain View. It shares most ids with ItemAiProblemCard1Binding but adds
 * tv_appear_duration and tv_appear_time and has no BorderTextView. Both inflate overloads create
 * the tree detached and pass its root to bind, which resolves the ids in order and either
 * constructs the binding or throws naming the first missing id.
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

public final class ItemAiProblemCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The ids here also appear in the other card bindings, but each lookup starts at this rootView,
   * so these fields always point into this card's own tree.
   */
  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvAppearDuration;

  @NonNull
  public final TextView tvAppearTime;

  @NonNull
  public final TextView tvDetectionResult;

  @NonNull
  public final TextView tvDetectionStandard;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as View, so any class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind once all nine views are found; the parameter order must match the
   * argument order there.
   */
  private ItemAiProblemCard2Binding(@NonNull CardView rootView, @NonNull ImageView ivAi,
      @NonNull ImageView ivPic, @NonNull TextView tvAppearDuration,
      @NonNull TextView tvAppearTime, @NonNull TextView tvDetectionResult,
      @NonNull TextView tvDetectionStandard, @NonNull TextView tvScene, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivPic = ivPic;
    this.tvAppearDuration = tvAppearDuration;
    this.tvAppearTime = tvAppearTime;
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
  public static ItemAiProblemCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card is inflated detached, without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiProblemCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the CardView root for bind; attaching, if asked for,
    // follows and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_ai_problem_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiProblemCard2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Order matters for the message: with iv_ai present and tv_appear_duration and tv_scene both
    // absent, the break happens at tv_appear_duration, and that id is the one reported.
    missingId: {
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

      id = R.id.tv_appear_duration;
      TextView tvAppearDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearDuration == null) {
        break missingId;
      }

      id = R.id.tv_appear_time;
      TextView tvAppearTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearTime == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      // The id is spelled tv_detection_Standard, with an upper-case S, unlike the field name; the
      // reference must follow the id in the layout.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemAiProblemCard2Binding((CardView) rootView, ivAi, ivPic, tvAppearDuration,
          tvAppearTime, tvDetectionResult, tvDetectionStandard, tvScene, tvTime, viewLine);
    }
    // Only reached by break; the message carries the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
