/*
 * Gives typed access to the nine child views of the activity_connect_failed layout. Both inflate
 * overloads inflate the layout and pass its root to bind, the single place where a binding is
 * built. bind resolves each id in a fixed order and calls the constructor only if all nine are
 * present. A missing view ends in an exception whose message carries that view's resource name.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityConnectFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectSuccess;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView tvConnectTimeout;

  @NonNull
  public final TextView tvProblem;

  /**
   * Fields tvProblem1 to tvProblem3 are bound from the ids tv_problem_1 to tv_problem_3, so field
   * and id names differ by the underscore before the digit.
   */
  @NonNull
  public final TextView tvProblem1;

  @NonNull
  public final TextView tvProblem2;

  @NonNull
  public final TextView tvProblem3;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these views is null.
   */
  private ActivityConnectFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectSuccess, @NonNull ImageView ivHomeBack,
      @NonNull TextView tvConnectTimeout, @NonNull TextView tvProblem,
      @NonNull TextView tvProblem1, @NonNull TextView tvProblem2, @NonNull TextView tvProblem3,
      @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConnectSuccess = ivConnectSuccess;
    this.ivHomeBack = ivHomeBack;
    this.tvConnectTimeout = tvConnectTimeout;
    this.tvProblem = tvProblem;
    this.tvProblem1 = tvProblem1;
    this.tvProblem2 = tvProblem2;
    this.tvProblem3 = tvProblem3;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the resulting root has no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing the parent lets it supply layout params while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_connect_failed, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectFailedBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried id, which is exactly the missing one when a break reaches the
    // error path.
    int id;
    // Lookups proceed in this order and the first null stops the scan; e.g. if tv_problem_2 and
    // tv_retry are both absent, id is left at R.id.tv_problem_2 and only that name appears in the
    // message.
    missingId: {
      id = R.id.iv_connect_success;
      ImageView ivConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_connect_timeout;
      TextView tvConnectTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTimeout == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_1;
      TextView tvProblem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem1 == null) {
        break missingId;
      }

      id = R.id.tv_problem_2;
      TextView tvProblem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem2 == null) {
        break missingId;
      }

      id = R.id.tv_problem_3;
      TextView tvProblem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem3 == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new ActivityConnectFailedBinding((LinearLayout) rootView, ivConnectSuccess, ivHomeBack,
          tvConnectTimeout, tvProblem, tvProblem1, tvProblem2, tvProblem3, tvRetry, tvTitle);
    }
    // Builds the message from the resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
