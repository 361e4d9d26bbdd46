/*
 * Holds typed references to the views of layout_static_department_exam_data, whose root must be a
 * LinearLayoutCompat. Among them are two ImageViews, a nested LinearLayoutCompat, a RecyclerView
 * and ten TextViews. Both inflate methods inflate the resource and pass the root to bind, which
 * callers may also use on a tree they inflated themselves. bind resolves all fourteen children by
 * id, each lookup relative to the given root, and throws on the first one missing. Every field of
 * a returned instance is therefore non-null and stays fixed for the life of the binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class LayoutStaticDepartmentExamDataBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, typed as LinearLayoutCompat so callers can use its
   * linear-layout members directly.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final RecyclerView rvTypeList;

  /**
   * Bound as an ImageView, so the layout entry with id stateview must be an ImageView or subclass;
   * any other type fails in bind with ClassCastException.
   */
  @NonNull
  public final ImageView stateview;

  /**
   * The four tvCurriculum*ShowName fields and the four tvExam* fields are distinct views with
   * distinct ids; all eight must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvCurriculumLearnTimeShowName;

  @NonNull
  public final TextView tvCurriculumPersonCountShowName;

  @NonNull
  public final TextView tvCurriculumPersonLearnCountShowName;

  @NonNull
  public final TextView tvCurriculumTimeAvgShowName;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvExamLearnTime;

  @NonNull
  public final TextView tvExamPersonCount;

  @NonNull
  public final TextView tvExamPersonLearnCount;

  @NonNull
  public final TextView tvExamTimeAvg;

  @NonNull
  public final TextView tvMore;

  /**
   * Private; bind is the only caller. Ten of the parameters are TextViews in a fixed order, so a
   * mismatch between this list and the call in bind would swap text views without any compile
   * error.
   */
  private LayoutStaticDepartmentExamDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayoutCompat llMore,
      @NonNull RecyclerView rvTypeList, @NonNull ImageView stateview,
      @NonNull TextView tvCurriculumLearnTimeShowName,
      @NonNull TextView tvCurriculumPersonCountShowName,
      @NonNull TextView tvCurriculumPersonLearnCountShowName,
      @NonNull TextView tvCurriculumTimeAvgShowName, @NonNull TextView tvDisplayName,
      @NonNull TextView tvExamLearnTime, @NonNull TextView tvExamPersonCount,
      @NonNull TextView tvExamPersonLearnCount, @NonNull TextView tvExamTimeAvg,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llMore = llMore;
    this.rvTypeList = rvTypeList;
    this.stateview = stateview;
    this.tvCurriculumLearnTimeShowName = tvCurriculumLearnTimeShowName;
    this.tvCurriculumPersonCountShowName = tvCurriculumPersonCountShowName;
    this.tvCurriculumPersonLearnCountShowName = tvCurriculumPersonLearnCountShowName;
    this.tvCurriculumTimeAvgShowName = tvCurriculumTimeAvgShowName;
    this.tvDisplayName = tvDisplayName;
    this.tvExamLearnTime = tvExamLearnTime;
    this.tvExamPersonCount = tvExamPersonCount;
    this.tvExamPersonLearnCount = tvExamPersonLearnCount;
    this.tvExamTimeAvg = tvExamTimeAvg;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStaticDepartmentExamDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false. The root
    // is returned unattached, and with no container the inflater builds no layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStaticDepartmentExamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    // The parent, when given, only supplies layout params here; the actual add happens below.
    View root = inflater.inflate(R.layout.layout_static_department_exam_data, parent, false);
    if (attachToParent) {
      // Runs only on request, and needs a non-null parent; with a null parent and attachToParent
      // true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStaticDepartmentExamDataBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the block is exited by break, it holds the id of the
    // first view not found for the message below.
    int id;
    missingId: {
      // Lookups run in this order, which fixes which missing view is reported when more than one
      // is absent.
      id = R.id.iv_arrow_right;
      // The lookup's generic result is assigned to ImageView, so a view with this id of another
      // type throws ClassCastException at this assignment instead of yielding null.
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      // This lookup is separate from the root: the nested container with id ll_more must exist
      // beneath the root even though it shares the root's type.
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.stateview;
      ImageView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_learn_time_show_name;
      TextView tvCurriculumLearnTimeShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumLearnTimeShowName == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_person_count_show_name;
      TextView tvCurriculumPersonCountShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumPersonCountShowName == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_person_learn_count_show_name;
      TextView tvCurriculumPersonLearnCountShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumPersonLearnCountShowName == null) {
        break missingId;
      }

      id = R.id.tv_curriculum_time_avg_show_name;
      TextView tvCurriculumTimeAvgShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurriculumTimeAvgShowName == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_learn_time;
      TextView tvExamLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_count;
      TextView tvExamPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_person_learn_count;
      TextView tvExamPersonLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPersonLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_exam_time_avg;
      TextView tvExamTimeAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeAvg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the cast still fails with
      // ClassCastException if the root itself is not a LinearLayoutCompat.
      return new LayoutStaticDepartmentExamDataBinding((LinearLayoutCompat) rootView, ivArrowRight,
          llMore, rvTypeList, stateview, tvCurriculumLearnTimeShowName,
          tvCurriculumPersonCountShowName, tvCurriculumPersonLearnCountShowName,
          tvCurriculumTimeAvgShowName, tvDisplayName, tvExamLearnTime, tvExamPersonCount,
          tvExamPersonLearnCount, tvExamTimeAvg, tvMore);
    }
    // Builds the full resource name, e.g. "com.teldatro.train:id/tv_exam_time_avg", so the message
    // identifies the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind ends with this exception instead of returning a binding with null fields, so callers
    // may use every public field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
