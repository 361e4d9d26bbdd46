/*
 * Holds direct references to the views of the con_store_inspection_screen_10 layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout with one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind finds each required child by id and wraps the four included sub-layouts in their own
 * binding classes. It then hands everything to the private constructor, and the instance never
 * changes after that. If any child is absent, bind throws rather than return a partly filled
 * binding.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConStoreInspectionScreen10Binding implements ViewBinding {

  /**
   * The root returned by getRoot is the same object as conStoreInspectionScreen10, because bind
   * fills that field from the root cast rather than from an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionProblemPerspectiveTitle;

  @NonNull
  public final ConstraintLayout conStoreInspectionScreen10;

  @NonNull
  public final ImageView imRightArrow10;

  @NonNull
  public final LinearLayout linStoreInspectionProblemPerspective;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveAvgPercent;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveSymbol;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveTemp;

  @NonNull
  public final TextView tvStoreInspectionScoreProblemPerspectiveCount;

  @NonNull
  public final TextView tvStoreInspectionScreen10Desc;

  /**
   * This field binds an included layout: bind finds the included root by id and passes it to that
   * binding's own bind, so its children are reached through this object.
   */
  @NonNull
  public final HomeItemChooseContentBinding viewScreenTaskReviewType;

  /**
   * The three rank entries share one binding type and differ only in the id each was found under:
   * rank_1, rank_2 and rank_3.
   */
  @NonNull
  public final HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank1;

  @NonNull
  public final HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank2;

  @NonNull
  public final HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank3;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null before calling it.
   */
  private ConStoreInspectionScreen10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionProblemPerspectiveTitle,
      @NonNull ConstraintLayout conStoreInspectionScreen10, @NonNull ImageView imRightArrow10,
      @NonNull LinearLayout linStoreInspectionProblemPerspective,
      @NonNull TextView tvStoreInspectionProblemPerspectiveAvgPercent,
      @NonNull TextView tvStoreInspectionProblemPerspectiveSymbol,
      @NonNull TextView tvStoreInspectionProblemPerspectiveTemp,
      @NonNull TextView tvStoreInspectionScoreProblemPerspectiveCount,
      @NonNull TextView tvStoreInspectionScreen10Desc,
      @NonNull HomeItemChooseContentBinding viewScreenTaskReviewType,
      @NonNull HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank1,
      @NonNull HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank2,
      @NonNull HomeItemStoreRank2Binding viewStoreInspectionScoreProblemPerspectiveRank3) {
    this.rootView = rootView;
    this.conStoreInspectionProblemPerspectiveTitle = conStoreInspectionProblemPerspectiveTitle;
    this.conStoreInspectionScreen10 = conStoreInspectionScreen10;
    this.imRightArrow10 = imRightArrow10;
    this.linStoreInspectionProblemPerspective = linStoreInspectionProblemPerspective;
    this.tvStoreInspectionProblemPerspectiveAvgPercent = tvStoreInspectionProblemPerspectiveAvgPercent;
    this.tvStoreInspectionProblemPerspectiveSymbol = tvStoreInspectionProblemPerspectiveSymbol;
    this.tvStoreInspectionProblemPerspectiveTemp = tvStoreInspectionProblemPerspectiveTemp;
    this.tvStoreInspectionScoreProblemPerspectiveCount = tvStoreInspectionScoreProblemPerspectiveCount;
    this.tvStoreInspectionScreen10Desc = tvStoreInspectionScreen10Desc;
    this.viewScreenTaskReviewType = viewScreenTaskReviewType;
    this.viewStoreInspectionScoreProblemPerspectiveRank1 = viewStoreInspectionScoreProblemPerspectiveRank1;
    this.viewStoreInspectionScoreProblemPerspectiveRank2 = viewStoreInspectionScoreProblemPerspectiveRank2;
    this.viewStoreInspectionScoreProblemPerspectiveRank3 = viewStoreInspectionScoreProblemPerspectiveRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreInspectionScreen10Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; this is the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreInspectionScreen10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflate can build layout params for the root. Attaching is
    // left to the next step, so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.con_store_inspection_screen_10, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreInspectionScreen10Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves the block with id still holding the id that was just found missing, and
    // the code after the block turns it into the message. Every break follows an assignment to id,
    // which Java requires before id can be read there.
    missingId: {
      // The title is checked before the root is cast, so a layout missing this view reports it by
      // name even if its root is not a ConstraintLayout.
      id = R.id.con_store_inspection_problem_perspective_title;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id.
      ConstraintLayout conStoreInspectionProblemPerspectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (conStoreInspectionProblemPerspectiveTitle == null) {
        break missingId;
      }

      // The root is itself the screen container; the cast throws ClassCastException if the
      // layout's root is another view type.
      ConstraintLayout conStoreInspectionScreen10 = (ConstraintLayout) rootView;

      id = R.id.im_right_arrow_10;
      ImageView imRightArrow10 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow10 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_problem_perspective;
      LinearLayout linStoreInspectionProblemPerspective = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionProblemPerspective == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_problem_perspective_avg_percent;
      TextView tvStoreInspectionProblemPerspectiveAvgPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionProblemPerspectiveAvgPercent == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_problem_perspective_symbol;
      TextView tvStoreInspectionProblemPerspectiveSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionProblemPerspectiveSymbol == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_problem_perspective_temp;
      TextView tvStoreInspectionProblemPerspectiveTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionProblemPerspectiveTemp == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_score_problem_perspective_count;
      TextView tvStoreInspectionScoreProblemPerspectiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScoreProblemPerspectiveCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_10_desc;
      TextView tvStoreInspectionScreen10Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen10Desc == null) {
        break missingId;
      }

      id = R.id.view_screen_task_review_type;
      // The view is fetched as a plain View because this id marks an included layout; only after
      // the null check is it handed to the included binding.
      View viewScreenTaskReviewType = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenTaskReviewType == null) {
        break missingId;
      }
      HomeItemChooseContentBinding binding_viewScreenTaskReviewType = HomeItemChooseContentBinding.bind(viewScreenTaskReviewType);

      id = R.id.view_store_inspection_score_problem_perspective_rank_1;
      View viewStoreInspectionScoreProblemPerspectiveRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScoreProblemPerspectiveRank1 == null) {
        break missingId;
      }
      HomeItemStoreRank2Binding binding_viewStoreInspectionScoreProblemPerspectiveRank1 = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreProblemPerspectiveRank1);

      id = R.id.view_store_inspection_score_problem_perspective_rank_2;
      View viewStoreInspectionScoreProblemPerspectiveRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScoreProblemPerspectiveRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank2Binding binding_viewStoreInspectionScoreProblemPerspectiveRank2 = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreProblemPerspectiveRank2);

      id = R.id.view_store_inspection_score_problem_perspective_rank_3;
      View viewStoreInspectionScoreProblemPerspectiveRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreInspectionScoreProblemPerspectiveRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank2Binding binding_viewStoreInspectionScoreProblemPerspectiveRank3 = HomeItemStoreRank2Binding.bind(viewStoreInspectionScoreProblemPerspectiveRank3);

      // This line is reached only when every lookup succeeded; rootView is cast again for the
      // private root field.
      return new ConStoreInspectionScreen10Binding((ConstraintLayout) rootView,
          conStoreInspectionProblemPerspectiveTitle, conStoreInspectionScreen10, imRightArrow10,
          linStoreInspectionProblemPerspective, tvStoreInspectionProblemPerspectiveAvgPercent,
          tvStoreInspectionProblemPerspectiveSymbol, tvStoreInspectionProblemPerspectiveTemp,
          tvStoreInspectionScoreProblemPerspectiveCount, tvStoreInspectionScreen10Desc,
          binding_viewScreenTaskReviewType, binding_viewStoreInspectionScoreProblemPerspectiveRank1,
          binding_viewStoreInspectionScoreProblemPerspectiveRank2,
          binding_viewStoreInspectionScoreProblemPerspectiveRank3);
    }
    // getResourceName returns the full package:type/entry name. A missing description view, for
    // instance, is reported by a name ending in id/tv_store_inspection_screen_10_desc rather than
    // as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here so that it never returns a binding with a null field, which keeps the
    // @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
