/*
 * Exposes the five text views of pop_problem_opt_window, which sit under a FrameLayout root.
 * Callers either inflate a new tree or bind an existing root. bind resolves the children in a
 * fixed order and throws a NullPointerException naming the first absent id, so a constructed
 * instance holds five non-null final references.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopProblemOptWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five TextView fields map one-to-one to the ids tv_all, tv_bird_shop, tv_last_problem,
   * tv_month_error and tv_quarter_error.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBirdShop;

  @NonNull
  public final TextView tvLastProblem;

  @NonNull
  public final TextView tvMonthError;

  @NonNull
  public final TextView tvQuarterError;

  private PopProblemOptWindowBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvBirdShop, @NonNull TextView tvLastProblem,
      @NonNull TextView tvMonthError, @NonNull TextView tvQuarterError) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvBirdShop = tvBirdShop;
    this.tvLastProblem = tvLastProblem;
    this.tvMonthError = tvMonthError;
    this.tvQuarterError = tvQuarterError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProblemOptWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProblemOptWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.pop_problem_opt_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProblemOptWindowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // tv_all is tried first and tv_quarter_error last; whichever fails first leaves its id in id
    // for the message, and the remaining lookups are skipped.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_bird_shop;
      TextView tvBirdShop = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdShop == null) {
        break missingId;
      }

      id = R.id.tv_last_problem;
      TextView tvLastProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvLastProblem == null) {
        break missingId;
      }

      id = R.id.tv_month_error;
      TextView tvMonthError = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthError == null) {
        break missingId;
      }

      id = R.id.tv_quarter_error;
      TextView tvQuarterError = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterError == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException before any instance
      // exists.
      return new PopProblemOptWindowBinding((FrameLayout) rootView, tvAll, tvBirdShop,
          tvLastProblem, tvMonthError, tvQuarterError);
    }
    // The thrown message carries the resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
