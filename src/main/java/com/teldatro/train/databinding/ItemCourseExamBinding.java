/*
 * Binds the item_course_exam layout: a MaterialCardView root with a lock image, an examination
 * icon, a tag container, score, title and to-exam labels, and a plain score-line view. Calls flow
 * from either inflate overload into bind, and bind can also wrap a root that was inflated
 * elsewhere. bind resolves the seven children one at a time and builds the holder only after all
 * of them are found, so a returned binding never has a null field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldatro.train.R;

public final class ItemCourseExamBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivExamLock;

  @NonNull
  public final ImageView ivExaminationIcon;

  @NonNull
  public final RelativeLayout rlExaminationTag;

  @NonNull
  public final TextView tvExaminationScore;

  @NonNull
  public final TextView tvExaminationTitle;

  @NonNull
  public final TextView tvToExamTag;

  /**
   * This field is typed as View, so the child may be of any class in the layout; its lookup is the
   * only one in bind without a cast.
   */
  @NonNull
  public final View viewExaminationScoreLine;

  private ItemCourseExamBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivExamLock,
      @NonNull ImageView ivExaminationIcon, @NonNull RelativeLayout rlExaminationTag,
      @NonNull TextView tvExaminationScore, @NonNull TextView tvExaminationTitle,
      @NonNull TextView tvToExamTag, @NonNull View viewExaminationScoreLine) {
    this.rootView = rootView;
    this.ivExamLock = ivExamLock;
    this.ivExaminationIcon = ivExaminationIcon;
    this.rlExaminationTag = rlExaminationTag;
    this.tvExaminationScore = tvExaminationScore;
    this.tvExaminationTitle = tvExaminationTitle;
    this.tvToExamTag = tvToExamTag;
    this.viewExaminationScoreLine = viewExaminationScoreLine;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a parent, if given, only supplies layout
    // parameters. The addView call below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseExamBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The label lets each failed lookup jump past the return straight to the throw; with
    // ivExamLock and ivExaminationIcon found but rl_examination_tag absent, the break carries
    // "rlExaminationTag" and the remaining four lookups are skipped.
    missingId: {
      missingId = "ivExamLock";
      ImageView ivExamLock = (ImageView) rootView.findViewById(R.id.iv_exam_lock);
      if (ivExamLock == null) {
        break missingId;
      }

      missingId = "ivExaminationIcon";
      ImageView ivExaminationIcon = (ImageView) rootView.findViewById(R.id.iv_examination_icon);
      if (ivExaminationIcon == null) {
        break missingId;
      }

      missingId = "rlExaminationTag";
      RelativeLayout rlExaminationTag =
          (RelativeLayout) rootView.findViewById(R.id.rl_examination_tag);
      if (rlExaminationTag == null) {
        break missingId;
      }

      missingId = "tvExaminationScore";
      // Any view found under this ID that is not a TextView fails here with ClassCastException
      // instead of the missing-view message.
      TextView tvExaminationScore = (TextView) rootView.findViewById(R.id.tv_examination_score);
      if (tvExaminationScore == null) {
        break missingId;
      }

      missingId = "tvExaminationTitle";
      TextView tvExaminationTitle = (TextView) rootView.findViewById(R.id.tv_examination_title);
      if (tvExaminationTitle == null) {
        break missingId;
      }

      missingId = "tvToExamTag";
      TextView tvToExamTag = (TextView) rootView.findViewById(R.id.tv_to_exam_tag);
      if (tvToExamTag == null) {
        break missingId;
      }

      missingId = "viewExaminationScoreLine";
      View viewExaminationScoreLine = rootView.findViewById(R.id.view_examination_score_line);
      if (viewExaminationScoreLine == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root class throws at this cast even after
      // all seven children were found.
      return new ItemCourseExamBinding((MaterialCardView) rootView, ivExamLock, ivExaminationIcon,
          rlExaminationTag, tvExaminationScore, tvExaminationTitle, tvToExamTag,
          viewExaminationScoreLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
