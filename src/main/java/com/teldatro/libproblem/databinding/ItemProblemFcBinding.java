/*
 * Binds the item_problem_fc layout, a LinearLayout root with left and right ImageViews and a title
 * TextView. inflate passes its inflated root to bind. bind looks up left_iv, right_iv and title_tv
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;

public final class ItemProblemFcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * rootLin is the root itself, cast rather than looked up, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLin;

  @NonNull
  public final TextView titleTv;

  private ItemProblemFcBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIv,
      @NonNull ImageView rightIv, @NonNull LinearLayout rootLin, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.rootLin = rootLin;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done separately below.
    // That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_fc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFcBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout therefore fails with
      // ClassCastException only after left_iv and right_iv were found, and a missing one of those
      // two is reported first.
      LinearLayout rootLin = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemProblemFcBinding((LinearLayout) rootView, leftIv, rightIv, rootLin, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
