/*
 * Gives one comment row of the problem detail list typed access to its views: an icon, a loading
 * indicator, a photo grid, the comment text, and the time text with its container. Both inflate
 * overloads end in bind, which looks up each view under the row root and builds an instance only
 * when all are present; the private constructor just stores them. getRoot returns the row's
 * LinearLayout for use as the list item view.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.libproblem.R;

public final class ProblemDetailCommentListItemBinding implements ViewBinding {
  /**
   * The row root passed to bind; the only view that is not public, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView problemDetailCommentIcon;

  @NonNull
  public final ProgressBar problemDetailCommentLoading;

  @NonNull
  public final NoneScrollGridView problemDetailCommentPhoto;

  @NonNull
  public final TextView problemDetailCommentText;

  @NonNull
  public final TextView problemDetailCommentTime;

  @NonNull
  public final LinearLayout problemDetailCommentTimeLayout;

  /**
   * Callable only from bind, so every stored view has already been checked non-null.
   */
  private ProblemDetailCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView problemDetailCommentIcon,
      @NonNull ProgressBar problemDetailCommentLoading,
      @NonNull NoneScrollGridView problemDetailCommentPhoto,
      @NonNull TextView problemDetailCommentText, @NonNull TextView problemDetailCommentTime,
      @NonNull LinearLayout problemDetailCommentTimeLayout) {
    this.rootView = rootView;
    this.problemDetailCommentIcon = problemDetailCommentIcon;
    this.problemDetailCommentLoading = problemDetailCommentLoading;
    this.problemDetailCommentPhoto = problemDetailCommentPhoto;
    this.problemDetailCommentText = problemDetailCommentText;
    this.problemDetailCommentTime = problemDetailCommentTime;
    this.problemDetailCommentTimeLayout = problemDetailCommentTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemDetailCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from its list at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemDetailCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself, which bind needs as its root;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.problem_detail_comment_list_item, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemDetailCommentListItemBinding bind(@NonNull View rootView) {
    // Set to each field name just before its lookup, so it names whichever view was absent when a
    // break leaves the block.
    String missingId;
    missingId: {
      missingId = "problemDetailCommentIcon";
      ImageView problemDetailCommentIcon = rootView.findViewById(R.id.problem_detail_comment_icon);
      if (problemDetailCommentIcon == null) {
        break missingId;
      }

      missingId = "problemDetailCommentLoading";
      ProgressBar problemDetailCommentLoading = rootView.findViewById(R.id.problem_detail_comment_loading);
      if (problemDetailCommentLoading == null) {
        break missingId;
      }

      missingId = "problemDetailCommentPhoto";
      NoneScrollGridView problemDetailCommentPhoto = rootView.findViewById(R.id.problem_detail_comment_photo);
      if (problemDetailCommentPhoto == null) {
        break missingId;
      }

      missingId = "problemDetailCommentText";
      TextView problemDetailCommentText = rootView.findViewById(R.id.problem_detail_comment_text);
      if (problemDetailCommentText == null) {
        break missingId;
      }

      missingId = "problemDetailCommentTime";
      TextView problemDetailCommentTime = rootView.findViewById(R.id.problem_detail_comment_time);
      if (problemDetailCommentTime == null) {
        break missingId;
      }

      missingId = "problemDetailCommentTimeLayout";
      LinearLayout problemDetailCommentTimeLayout = rootView.findViewById(R.id.problem_detail_comment_time_layout);
      if (problemDetailCommentTimeLayout == null) {
        break missingId;
      }

      // A row root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ProblemDetailCommentListItemBinding((LinearLayout) rootView,
          problemDetailCommentIcon, problemDetailCommentLoading, problemDetailCommentPhoto,
          problemDetailCommentText, problemDetailCommentTime, problemDetailCommentTimeLayout);
    }
    // Reached only through a break. Example: if the first three views are found but
    // problem_detail_comment_text is not, the message ends with problemDetailCommentText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
