/*
 * Binds one course statistics card whose root is a CardView. inflate creates
 * item_report_course_stat, and bind collects six text views into final fields: course name, finish
 * count, finish percent, study count, time text and viewer count. bind checks them in the fixed
 * order of its body. The first id it cannot find under the root ends binding with a
 * NullPointerException that names it, and a root that is not a CardView fails the cast instead.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemReportCourseStatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFinishNum;

  @NonNull
  public final TextView tvFinishPercent;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvViewUserNum;

  private ItemReportCourseStatBinding(@NonNull CardView rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvFinishNum,
      @NonNull TextView tvFinishPercent, @NonNull TextView tvStudyNum, @NonNull TextView tvTimeDesc,
      @NonNull TextView tvViewUserNum) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvFinishNum = tvFinishNum;
    this.tvFinishPercent = tvFinishPercent;
    this.tvStudyNum = tvStudyNum;
    this.tvTimeDesc = tvTimeDesc;
    this.tvViewUserNum = tvViewUserNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCourseStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCourseStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // card, while inflate returns the card itself, which bind must receive.
    View root = inflater.inflate(R.layout.item_report_course_stat, parent, false);
    // parent may be null only when attachToParent is false, and the single-argument inflate passes
    // exactly that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCourseStatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if it is missing.
    int id;
    // For example, if tv_study_num is missing, the first three lookups succeed and the fourth
    // breaks out. The message then names tv_study_num, even if later ids are missing too.
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_finish_num;
      TextView tvFinishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_percent;
      TextView tvFinishPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPercent == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_user_num;
      TextView tvViewUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewUserNum == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, so every field of the
      // binding is non-null as annotated.
      return new ItemReportCourseStatBinding((CardView) rootView, tvCourseName, tvFinishNum,
          tvFinishPercent, tvStudyNum, tvTimeDesc, tvViewUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
