/*
 * Binds the views of the con_store_inspection_screen_3 layout to typed, final fields so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required child by ID and passes them all to
 * the private constructor in one step. The root must be a ConstraintLayout, and bind either
 * returns a binding with every field set or throws, so no instance holds a null view. Apart from
 * these references the binding keeps no state.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

/**
 * Holds one reference for each ID'd view of the layout plus the root. Instances come only from
 * bind, because the constructor is private.
 */
public final class ConStoreInspectionScreen3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as conStoreInspectionScreen3, because bind passes
   * the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conStoreInspectionScreen3;

  @NonNull
  public final ImageView imRightArrow3;

  @NonNull
  public final LinearLayout linStoreInspectionStoreProblemCount;

  @NonNull
  public final LinearLayout linStoreInspectionStoreProblemFinishCount;

  @NonNull
  public final LinearLayout linStoreInspectionStoreProblemUncompletedCount;

  /**
   * Typed as CircularPercentView rather than TextView, so callers get that class's own methods
   * without a cast.
   */
  @NonNull
  public final CircularPercentView tvStoreInspectionProblemActionPercent3;

  @NonNull
  public final TextView tvStoreInspectionScreen3Desc;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemCount;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemCountDesc;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemFinishCount;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemFinishCountDesc;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemFinishOverdueCount;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemUncompletedCount;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemUncompletedCountDesc;

  @NonNull
  public final TextView tvStoreInspectionStoreProblemUncompletedOverdueCount;

  /**
   * Private so that every instance goes through bind, which has already checked that no argument
   * is null. The body only stores each reference and does no checks of its own.
   */
  private ConStoreInspectionScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreInspectionScreen3, @NonNull ImageView imRightArrow3,
      @NonNull LinearLayout linStoreInspectionStoreProblemCount,
      @NonNull LinearLayout linStoreInspectionStoreProblemFinishCount,
      @NonNull LinearLayout linStoreInspectionStoreProblemUncompletedCount,
      @NonNull CircularPercentView tvStoreInspectionProblemActionPercent3,
      @NonNull TextView tvStoreInspectionScreen3Desc,
      @NonNull TextView tvStoreInspectionStoreProblemCount,
      @NonNull TextView tvStoreInspectionStoreProblemCountDesc,
      @NonNull TextView tvStoreInspectionStoreProblemFinishCount,
      @NonNull TextView tvStoreInspectionStoreProblemFinishCountDesc,
      @NonNull TextView tvStoreInspectionStoreProblemFinishOverdueCount,
      @NonNull TextView tvStoreInspectionStoreProblemUncompletedCount,
      @NonNull TextView tvStoreInspectionStoreProblemUncompletedCountDesc,
      @NonNull TextView tvStoreInspectionStoreProblemUncompletedOverdueCount) {
    this.rootView = rootView;
    this.conStoreInspectionScreen3 = conStoreInspectionScreen3;
    this.imRightArrow3 = imRightArrow3;
    this.linStoreInspectionStoreProblemCount = linStoreInspectionStoreProblemCount;
    this.linStoreInspectionStoreProblemFinishCount = linStoreInspectionStoreProblemFinishCount;
    this.linStoreInspectionStoreProblemUncompletedCount = linStoreInspectionStoreProblemUncompletedCount;
    this.tvStoreInspectionProblemActionPercent3 = tvStoreInspectionProblemActionPercent3;
    this.tvStoreInspectionScreen3Desc = tvStoreInspectionScreen3Desc;
    this.tvStoreInspectionStoreProblemCount = tvStoreInspectionStoreProblemCount;
    this.tvStoreInspectionStoreProblemCountDesc = tvStoreInspectionStoreProblemCountDesc;
    this.tvStoreInspectionStoreProblemFinishCount = tvStoreInspectionStoreProblemFinishCount;
    this.tvStoreInspectionStoreProblemFinishCountDesc = tvStoreInspectionStoreProblemFinishCountDesc;
    this.tvStoreInspectionStoreProblemFinishOverdueCount = tvStoreInspectionStoreProblemFinishOverdueCount;
    this.tvStoreInspectionStoreProblemUncompletedCount = tvStoreInspectionStoreProblemUncompletedCount;
    this.tvStoreInspectionStoreProblemUncompletedCountDesc = tvStoreInspectionStoreProblemUncompletedCountDesc;
    this.tvStoreInspectionStoreProblemUncompletedOverdueCount = tvStoreInspectionStoreProblemUncompletedOverdueCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached. The
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ConStoreInspectionScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreInspectionScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies the
    // root's layout params. Attaching is left to addView below, and inflate returns the layout's
    // own root, which is what bind expects rather than the parent.
    View root = inflater.inflate(R.layout.con_store_inspection_screen_3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example an included or recycled
   * view. A rootView that is not a ConstraintLayout fails with ClassCastException, not the
   * missing-ID message, because the cast below runs before any lookup.
   */
  @NonNull
  public static ConStoreInspectionScreen3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // The root doubles as this ID'd container, so it needs no lookup and can never be reported
      // missing.
      ConstraintLayout conStoreInspectionScreen3 = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. Lookups search the root's descendants, not the root itself.
      id = R.id.im_right_arrow_3;
      ImageView imRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow3 == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_store_problem_count;
      LinearLayout linStoreInspectionStoreProblemCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreProblemCount == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_store_problem_finish_count;
      LinearLayout linStoreInspectionStoreProblemFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreProblemFinishCount == null) {
        break missingId;
      }

      id = R.id.lin_store_inspection_store_problem_uncompleted_count;
      LinearLayout linStoreInspectionStoreProblemUncompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (linStoreInspectionStoreProblemUncompletedCount == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this ID that is not a CircularPercentView
      // fails at this assignment with a ClassCastException instead of breaking out.
      id = R.id.tv_store_inspection_problem_action_percent_3;
      CircularPercentView tvStoreInspectionProblemActionPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionProblemActionPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_screen_3_desc;
      TextView tvStoreInspectionScreen3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionScreen3Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_count;
      TextView tvStoreInspectionStoreProblemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_count_desc;
      TextView tvStoreInspectionStoreProblemCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_finish_count;
      TextView tvStoreInspectionStoreProblemFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_finish_count_desc;
      TextView tvStoreInspectionStoreProblemFinishCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemFinishCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_finish_overdue_count;
      TextView tvStoreInspectionStoreProblemFinishOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemFinishOverdueCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_uncompleted_count;
      TextView tvStoreInspectionStoreProblemUncompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemUncompletedCount == null) {
        break missingId;
      }

      id = R.id.tv_store_inspection_store_problem_uncompleted_count_desc;
      TextView tvStoreInspectionStoreProblemUncompletedCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemUncompletedCountDesc == null) {
        break missingId;
      }

      // The last of the fourteen lookups. The check order matches the field order, which decides
      // which ID gets reported when several are absent.
      id = R.id.tv_store_inspection_store_problem_uncompleted_overdue_count;
      TextView tvStoreInspectionStoreProblemUncompletedOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInspectionStoreProblemUncompletedOverdueCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root is passed twice, once as
      // rootView and once as the container field.
      return new ConStoreInspectionScreen3Binding((ConstraintLayout) rootView,
          conStoreInspectionScreen3, imRightArrow3, linStoreInspectionStoreProblemCount,
          linStoreInspectionStoreProblemFinishCount, linStoreInspectionStoreProblemUncompletedCount,
          tvStoreInspectionProblemActionPercent3, tvStoreInspectionScreen3Desc,
          tvStoreInspectionStoreProblemCount, tvStoreInspectionStoreProblemCountDesc,
          tvStoreInspectionStoreProblemFinishCount, tvStoreInspectionStoreProblemFinishCountDesc,
          tvStoreInspectionStoreProblemFinishOverdueCount,
          tvStoreInspectionStoreProblemUncompletedCount,
          tvStoreInspectionStoreProblemUncompletedCountDesc,
          tvStoreInspectionStoreProblemUncompletedOverdueCount);
    }
    // Example: the lookups up to lin_store_inspection_store_problem_count succeed and
    // lin_store_inspection_store_problem_finish_count returns null. id then still holds that ID,
    // and getResourceName turns it into its full package:id/entry name. Only this first missing
    // view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind. Every caller of
    // inflate sees the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
