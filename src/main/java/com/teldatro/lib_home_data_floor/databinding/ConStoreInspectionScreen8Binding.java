/*
 * Wraps the views of the con_store_inspection_screen_8 layout in one object with a typed field for
 * each view. Callers get an instance from inflate, which inflates the layout and can add it to a
 * parent, or from bind, on a root that already exists. Both inflate overloads end in bind. bind
 * looks up each required id under the root in a fixed order. It stops at the first id it cannot
 * find and throws a NullPointerException naming that resource, so a returned binding only exists
 * when every looked-up view was found. The included view_screen_store_inspection_temp is held as
 * its own HomeItemChooseContentBinding, not as a plain View.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.MaxRecyclerView;
import com.teldatro.lib_home_data_floor.R;

public final class ConStoreInspectionScreen8Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to ConstraintLayout, so
   * a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionProblemPerspectiveTitle;

  /**
   * The same object as rootView: bind fills it with the cast root, not with a child lookup, so
   * this one can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout conStoreInspectionScreen8;

  @NonNull
  public final ImageView imRightArrow8;

  @NonNull
  public final LinearLayout linStoreInspectionProblemPerspective;

  @NonNull
  public final MaxRecyclerView recInspectionScoreProblemPerspectiveRank;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveAvgPercent;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveSymbol;

  @NonNull
  public final TextView tvStoreInspectionProblemPerspectiveTemp;

  @NonNull
  public final TextView tvStoreInspectionScoreProblemPerspectiveCount;

  @NonNull
  public final TextView tvStoreInspectionScreen8Desc;

  /**
   * Binding of an included layout; the views inside it are reached through that object's fields,
   * not through fields of this class.
   */
  @NonNull
  public final HomeItemChooseContentBinding viewScreenStoreInspectionTemp;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private ConStoreInspectionScreen8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionProblemPerspectiveTitle,
      @NonNull ConstraintLayout conStoreInspectionScreen8, @NonNull ImageView imRightArrow8,
      @NonNull LinearLayout linStoreInspectionProblemPerspective,
      @NonNull MaxRecyclerView recInspectionScoreProblemPerspectiveRank,
      @NonNull TextView tvStoreInspectionProblemPerspectiveAvgPercent,
      @NonNull TextView tvStoreInspectionProblemPerspectiveSymbol,
      @NonNull TextView tvStoreInspectionProblemPerspectiveTemp,
      @NonNull TextView tvStoreInspectionScoreProblemPerspectiveCount,
      @NonNull TextView tvStoreInspectionScreen8Desc,
      @NonNull HomeItemChooseContentBinding viewScreenStoreInspectionTemp) {
    this.rootView = rootView;
    this.conStoreInspectionProblemPerspectiveTitle = conStoreInspectionProblemPerspectiveTitle;
    this.conStoreInspectionScreen8 = conStoreInspectionScreen8;
    this.imRightArrow8 = imRightArrow8;
    this.linStoreInspectionProblemPerspective = linStoreInspectionProblemPerspective;
    this.recInspectionScoreProblemPerspectiveRank = recInspectionScoreProblemPerspectiveRank;
    this.tvStoreInspectionProblemPerspectiveAvgPercent = tvStoreInspectionProblemPerspectiveAvgPercent;
    this.tvStoreInspectionProblemPerspectiveSymbol = tvStoreInspectionProblemPerspectiveSymbol;
    this.tvStoreInspectionProblemPerspectiveTemp = tvStoreInspectionProblemPerspectiveTemp;
    this.tvStoreInspectionScoreProblemPerspectiveCount = tvStoreInspectionScoreProblemPerspectiveCount;
    this.tvStoreInspectionScreen8Desc = tvStoreInspectionScreen8Desc;
    this.viewScreenStoreInspectionTemp = viewScreenStoreInspectionTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is not attached
   * anywhere.
   */
  @NonNull
  public static ConStoreInspectionScreen8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. attachToRoot
   * is always false there and the view is added by hand afterwards, so bind receives the layout's
   * own root, not the parent. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static ConStoreInspectionScreen8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.con_store_inspection_screen_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreInspectionScreen8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id holding the id just looked up, and the code after the
    // block turns it into a name. Java requires id to be assigned on each path that reaches that
    // code, so a new lookup must set id before its break or the class will not compile.
    missingId: {
      id = R.id.con_store_inspection_problem_perspective_title;
      ConstraintLayout conStoreInspectionProblemPerspectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (conStoreInspectionProblemPerspectiveTitle == null) {
        break missingId;
      }

      // The root itself is this field's value; there is no lookup here, hence no id to set and no
      // break.
      ConstraintLayout conStoreInspectionScreen8 = (ConstraintLayout) rootView;

      // Lookups run in this order and only the first miss is reported. For example, if both
      // im_right_arrow_8 and rec_inspection_score_problem_perspective_rank are absent, the message
      // names only im_right_arrow_8.
      id = R.id.im_right_arrow_8;
      ImageView imRightArrow8 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow8 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_problem_perspective;
      LinearLayout linStoreInspectionProblemPerspective = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionProblemPerspective == null) {
        break missingId;
      }

      id = R.id.rec_inspection_score_problem_perspective_rank;
      MaxRecyclerView recInspectionScoreProblemPerspectiveRank = ViewBindings.findChildViewById(rootView, id);
      if (recInspectionScoreProblemPerspectiveRank == null) {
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

      id = R.id.tv_store_inspection_screen_8_desc;
      TextView tvStoreInspectionScreen8Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen8Desc == null) {
        break missingId;
      }

      id = R.id.view_screen_store_inspection_temp;
      View viewScreenStoreInspectionTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenStoreInspectionTemp == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // is not caught here.
      HomeItemChooseContentBinding binding_viewScreenStoreInspectionTemp = HomeItemChooseContentBinding.bind(viewScreenStoreInspectionTemp);

      // rootView is cast again here and is the same object passed as conStoreInspectionScreen8.
      return new ConStoreInspectionScreen8Binding((ConstraintLayout) rootView,
          conStoreInspectionProblemPerspectiveTitle, conStoreInspectionScreen8, imRightArrow8,
          linStoreInspectionProblemPerspective, recInspectionScoreProblemPerspectiveRank,
          tvStoreInspectionProblemPerspectiveAvgPercent, tvStoreInspectionProblemPerspectiveSymbol,
          tvStoreInspectionProblemPerspectiveTemp, tvStoreInspectionScoreProblemPerspectiveCount,
          tvStoreInspectionScreen8Desc, binding_viewScreenStoreInspectionTemp);
    }
    // Reached only through a break. The label and this local can share the name missingId because
    // Java keeps labels in a separate namespace. getResourceName gives the full package, type and
    // entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
