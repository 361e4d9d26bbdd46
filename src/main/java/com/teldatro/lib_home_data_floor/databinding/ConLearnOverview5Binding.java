/*
 * Gives typed access to the con_learn_overview_5 layout: a root ConstraintLayout with a title
 * container, an arrow image, a linear container, four text views and three included rank rows.
 * inflate builds the layout and calls bind. bind resolves the seven plain children by id, then
 * finds each rank row's root and wraps it with HomeItemStoreRank1Binding.bind, so the rows' own
 * views are checked by that class. The private constructor only stores the results, and a missing
 * id at this level ends in a NullPointerException naming it.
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

public final class ConLearnOverview5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLearnOverview5;

  @NonNull
  public final ConstraintLayout conLearnOverviewCourseRankTitle;

  @NonNull
  public final ImageView imRightArrow5;

  @NonNull
  public final LinearLayout linLearnOverviewCourseRank;

  @NonNull
  public final TextView tvLearnOverview5Desc;

  @NonNull
  public final TextView tvLearnOverviewCourse;

  @NonNull
  public final TextView tvLearnOverviewCourseLearnCount;

  @NonNull
  public final TextView tvLearnOverviewCourseRankSymbol;

  /**
   * Nested binding for an included row rather than a View; the row's inner views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final HomeItemStoreRank1Binding viewLearnOverviewCourseRank1;

  @NonNull
  public final HomeItemStoreRank1Binding viewLearnOverviewCourseRank2;

  @NonNull
  public final HomeItemStoreRank1Binding viewLearnOverviewCourseRank3;

  /**
   * Called only from bind once every lookup has succeeded, so none of its arguments can be null.
   */
  private ConLearnOverview5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview5,
      @NonNull ConstraintLayout conLearnOverviewCourseRankTitle, @NonNull ImageView imRightArrow5,
      @NonNull LinearLayout linLearnOverviewCourseRank,
      @NonNull TextView tvLearnOverview5Desc, @NonNull TextView tvLearnOverviewCourse,
      @NonNull TextView tvLearnOverviewCourseLearnCount,
      @NonNull TextView tvLearnOverviewCourseRankSymbol,
      @NonNull HomeItemStoreRank1Binding viewLearnOverviewCourseRank1,
      @NonNull HomeItemStoreRank1Binding viewLearnOverviewCourseRank2,
      @NonNull HomeItemStoreRank1Binding viewLearnOverviewCourseRank3) {
    this.rootView = rootView;
    this.conLearnOverview5 = conLearnOverview5;
    this.conLearnOverviewCourseRankTitle = conLearnOverviewCourseRankTitle;
    this.imRightArrow5 = imRightArrow5;
    this.linLearnOverviewCourseRank = linLearnOverviewCourseRank;
    this.tvLearnOverview5Desc = tvLearnOverview5Desc;
    this.tvLearnOverviewCourse = tvLearnOverviewCourse;
    this.tvLearnOverviewCourseLearnCount = tvLearnOverviewCourseLearnCount;
    this.tvLearnOverviewCourseRankSymbol = tvLearnOverviewCourseRankSymbol;
    this.viewLearnOverviewCourseRank1 = viewLearnOverviewCourseRank1;
    this.viewLearnOverviewCourseRank2 = viewLearnOverviewCourseRank2;
    this.viewLearnOverviewCourseRank3 = viewLearnOverviewCourseRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLearnOverview5Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.con_learn_overview_5, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview5Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Labeled block whose breaks skip the return and fall to the error path with id still set to
    // the missing view's id.
    missingId: {
      ConstraintLayout conLearnOverview5 = (ConstraintLayout) rootView;

      // A ConstraintLayout child found by id like the others, distinct from the root cast just
      // above.
      id = R.id.con_learn_overview_course_rank_title;
      ConstraintLayout conLearnOverviewCourseRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conLearnOverviewCourseRankTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_5;
      ImageView imRightArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow5 == null) {
        break missingId;
      }

      id = R.id.lin_learn_overview_course_rank;
      LinearLayout linLearnOverviewCourseRank = ViewBindings.findChildViewById(rootView, id);
      if (linLearnOverviewCourseRank == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_5_desc;
      TextView tvLearnOverview5Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview5Desc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_course;
      TextView tvLearnOverviewCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCourse == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_course_learn_count;
      TextView tvLearnOverviewCourseLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCourseLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_course_rank_symbol;
      TextView tvLearnOverviewCourseRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewCourseRankSymbol == null) {
        break missingId;
      }

      id = R.id.view_learn_overview_course_rank_1;
      // Looked up as a plain View because it is the root of an included row; its contents are
      // handled by the nested binding below.
      View viewLearnOverviewCourseRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewCourseRank1 == null) {
        break missingId;
      }
      // The row is bound before the next id is checked, so a failure inside row 1 surfaces before
      // a missing row 2; any exception thrown by HomeItemStoreRank1Binding.bind passes through
      // this method unchanged, since nothing here catches it.
      HomeItemStoreRank1Binding binding_viewLearnOverviewCourseRank1 = HomeItemStoreRank1Binding.bind(viewLearnOverviewCourseRank1);

      id = R.id.view_learn_overview_course_rank_2;
      View viewLearnOverviewCourseRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewCourseRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank1Binding binding_viewLearnOverviewCourseRank2 = HomeItemStoreRank1Binding.bind(viewLearnOverviewCourseRank2);

      id = R.id.view_learn_overview_course_rank_3;
      View viewLearnOverviewCourseRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewCourseRank3 == null) {
        break missingId;
      }
      // All three rows go through the same binding class, so each row must contain every view that
      // class requires.
      HomeItemStoreRank1Binding binding_viewLearnOverviewCourseRank3 = HomeItemStoreRank1Binding.bind(viewLearnOverviewCourseRank3);

      // Reached only when all ten lookups at this level and the three nested binds succeed.
      return new ConLearnOverview5Binding((ConstraintLayout) rootView, conLearnOverview5,
          conLearnOverviewCourseRankTitle, imRightArrow5, linLearnOverviewCourseRank,
          tvLearnOverview5Desc, tvLearnOverviewCourse, tvLearnOverviewCourseLearnCount,
          tvLearnOverviewCourseRankSymbol, binding_viewLearnOverviewCourseRank1,
          binding_viewLearnOverviewCourseRank2, binding_viewLearnOverviewCourseRank3);
    }
    // Only misses at this level arrive here; the id's full resource name, e.g. one ending in
    // :id/view_learn_overview_course_rank_2, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
