/*
 * Binds the item_ai_problem_card3 tree, rooted at a CardView, to nine descendants: two ImageViews,
 * six TextViews and a plain View. Compared with ItemAiProblemCard2Binding, it swaps the
 * appear-duration and appear-time views for tv_check_num and tv_ratio. Both inflate overloads
 * inflate detached and hand the root to bind, which looks up each id in order and throws naming
 * the first one it cannot find.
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

public final class ItemAiProblemCard3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivPic;

  /**
   * tvCheckNum and tvRatio are the two views not found in the other card bindings; like every
   * field here, both must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvCheckNum;

  @NonNull
  public final TextView tvDetectionResult;

  @NonNull
  public final TextView tvDetectionStandard;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain View, so the lookup succeeds whatever class carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all nine lookups return views; the parameter order must match that
   * call.
   */
  private ItemAiProblemCard3Binding(@NonNull CardView rootView, @NonNull ImageView ivAi,
      @NonNull ImageView ivPic, @NonNull TextView tvCheckNum,
      @NonNull TextView tvDetectionResult, @NonNull TextView tvDetectionStandard,
      @NonNull TextView tvRatio, @NonNull TextView tvScene, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivPic = ivPic;
    this.tvCheckNum = tvCheckNum;
    this.tvDetectionResult = tvDetectionResult;
    this.tvDetectionStandard = tvDetectionStandard;
    this.tvRatio = tvRatio;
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
  public static ItemAiProblemCard3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card root gets no LayoutParams and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiProblemCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because bind needs the CardView root, which LayoutInflater would not
    // return when attaching; parent still shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_ai_problem_card3, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiProblemCard3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // If tv_ratio is missing, iv_ai through tv_detection_Standard are found first, then the break
    // leaves id at R.id.tv_ratio, and the message names tv_ratio even if later views are missing
    // too.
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

      id = R.id.tv_check_num;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_detection_result;
      TextView tvDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionResult == null) {
        break missingId;
      }

      // The id keeps its upper-case S (tv_detection_Standard) while the field does not; both must
      // stay in step with the layout.
      id = R.id.tv_detection_Standard;
      TextView tvDetectionStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStandard == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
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

      // The cast requires a CardView root; any other root class throws ClassCastException.
      return new ItemAiProblemCard3Binding((CardView) rootView, ivAi, ivPic, tvCheckNum,
          tvDetectionResult, tvDetectionStandard, tvRatio, tvScene, tvTime, viewLine);
    }
    // Only reached by break; the resource name of the failed id forms the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
