/*
 * Holds typed references to the views of the course details layout, whose root is a
 * NestedScrollView. An instance comes from either inflate overload or from bind on a root that is
 * already inflated, and both inflate paths end in bind. bind looks up twenty child views by
 * resource id in a fixed order. It builds the holder only when every lookup succeeds, and
 * otherwise throws with the first missing view's name. All fields are final and set once in the
 * private constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class FragmentCourseDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View, so callers can use scroll methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView courseBind;

  @NonNull
  public final Button courseCreateliveBt;

  @NonNull
  public final Button courseCreateliveDelete;

  @NonNull
  public final TextView courseDes;

  @NonNull
  public final LinearLayout courseHostInfo;

  @NonNull
  public final TextView courseLiveRecord;

  @NonNull
  public final TextView courseLiveStarttimeTv;

  @NonNull
  public final RelativeLayout courseLiveTimelengthRl;

  @NonNull
  public final TextView courseLiveTimelengthTv;

  @NonNull
  public final LinearLayout courseLivetimeLl;

  @NonNull
  public final TextView coursePrivils;

  @NonNull
  public final TextView courseRemindPeopleTv;

  @NonNull
  public final LinearLayout courseRemindedLl;

  @NonNull
  public final RelativeLayout courseStarttimeRl;

  @NonNull
  public final TextView courseTeacherDes;

  @NonNull
  public final TextView courseTeacherName;

  @NonNull
  public final ImageView courseTeacherPic;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseWhoPurview;

  @NonNull
  public final TextView couserTeacher;

  /**
   * Private, so instances come only from bind, which reaches this call after confirming every
   * lookup returned non-null.
   */
  private FragmentCourseDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView courseBind, @NonNull Button courseCreateliveBt,
      @NonNull Button courseCreateliveDelete, @NonNull TextView courseDes,
      @NonNull LinearLayout courseHostInfo, @NonNull TextView courseLiveRecord,
      @NonNull TextView courseLiveStarttimeTv, @NonNull RelativeLayout courseLiveTimelengthRl,
      @NonNull TextView courseLiveTimelengthTv, @NonNull LinearLayout courseLivetimeLl,
      @NonNull TextView coursePrivils, @NonNull TextView courseRemindPeopleTv,
      @NonNull LinearLayout courseRemindedLl, @NonNull RelativeLayout courseStarttimeRl,
      @NonNull TextView courseTeacherDes, @NonNull TextView courseTeacherName,
      @NonNull ImageView courseTeacherPic, @NonNull TextView courseTitle,
      @NonNull TextView courseWhoPurview, @NonNull TextView couserTeacher) {
    this.rootView = rootView;
    this.courseBind = courseBind;
    this.courseCreateliveBt = courseCreateliveBt;
    this.courseCreateliveDelete = courseCreateliveDelete;
    this.courseDes = courseDes;
    this.courseHostInfo = courseHostInfo;
    this.courseLiveRecord = courseLiveRecord;
    this.courseLiveStarttimeTv = courseLiveStarttimeTv;
    this.courseLiveTimelengthRl = courseLiveTimelengthRl;
    this.courseLiveTimelengthTv = courseLiveTimelengthTv;
    this.courseLivetimeLl = courseLivetimeLl;
    this.coursePrivils = coursePrivils;
    this.courseRemindPeopleTv = courseRemindPeopleTv;
    this.courseRemindedLl = courseRemindedLl;
    this.courseStarttimeRl = courseStarttimeRl;
    this.courseTeacherDes = courseTeacherDes;
    this.courseTeacherName = courseTeacherName;
    this.courseTeacherPic = courseTeacherPic;
    this.courseTitle = courseTitle;
    this.courseWhoPurview = courseWhoPurview;
    this.couserTeacher = couserTeacher;
  }

  /**
   * Fulfils the ViewBinding contract; the returned view is the one to hand to a fragment or add to
   * a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container is used to resolve the layout root's layout_*
    // attributes, and the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of the
    // parent, which bind needs for its cast. The parent, when given, is still used to build layout
    // params, and attaching happens in a separate step below.
    View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the
      // one-argument overload avoids that by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Set before each lookup to the field name of the view being sought, so after a break it names
    // the view that was not found.
    String missingId;
    missingId: {
      id = R.id.course_bind;
      missingId = "courseBind";
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class fails with ClassCastException at this assignment rather than yielding null.
      TextView courseBind = rootView.findViewById(id);
      if (courseBind == null) {
        break missingId;
      }

      id = R.id.course_createlive_bt;
      missingId = "courseCreateliveBt";
      Button courseCreateliveBt = rootView.findViewById(id);
      if (courseCreateliveBt == null) {
        break missingId;
      }

      id = R.id.course_createlive_delete;
      missingId = "courseCreateliveDelete";
      Button courseCreateliveDelete = rootView.findViewById(id);
      if (courseCreateliveDelete == null) {
        break missingId;
      }

      id = R.id.course_des;
      missingId = "courseDes";
      TextView courseDes = rootView.findViewById(id);
      if (courseDes == null) {
        break missingId;
      }

      id = R.id.course_host_info;
      missingId = "courseHostInfo";
      LinearLayout courseHostInfo = rootView.findViewById(id);
      if (courseHostInfo == null) {
        break missingId;
      }

      id = R.id.course_live_record;
      missingId = "courseLiveRecord";
      TextView courseLiveRecord = rootView.findViewById(id);
      if (courseLiveRecord == null) {
        break missingId;
      }

      id = R.id.course_live_starttime_tv;
      missingId = "courseLiveStarttimeTv";
      TextView courseLiveStarttimeTv = rootView.findViewById(id);
      if (courseLiveStarttimeTv == null) {
        break missingId;
      }

      id = R.id.course_live_timelength_rl;
      missingId = "courseLiveTimelengthRl";
      RelativeLayout courseLiveTimelengthRl = rootView.findViewById(id);
      if (courseLiveTimelengthRl == null) {
        break missingId;
      }

      id = R.id.course_live_timelength_tv;
      missingId = "courseLiveTimelengthTv";
      TextView courseLiveTimelengthTv = rootView.findViewById(id);
      if (courseLiveTimelengthTv == null) {
        break missingId;
      }

      id = R.id.course_livetime_ll;
      missingId = "courseLivetimeLl";
      LinearLayout courseLivetimeLl = rootView.findViewById(id);
      if (courseLivetimeLl == null) {
        break missingId;
      }

      id = R.id.course_privils;
      missingId = "coursePrivils";
      TextView coursePrivils = rootView.findViewById(id);
      if (coursePrivils == null) {
        break missingId;
      }

      id = R.id.course_remind_people_tv;
      missingId = "courseRemindPeopleTv";
      TextView courseRemindPeopleTv = rootView.findViewById(id);
      if (courseRemindPeopleTv == null) {
        break missingId;
      }

      id = R.id.course_reminded_ll;
      missingId = "courseRemindedLl";
      LinearLayout courseRemindedLl = rootView.findViewById(id);
      if (courseRemindedLl == null) {
        break missingId;
      }

      id = R.id.course_starttime_rl;
      missingId = "courseStarttimeRl";
      RelativeLayout courseStarttimeRl = rootView.findViewById(id);
      if (courseStarttimeRl == null) {
        break missingId;
      }

      id = R.id.course_teacher_des;
      missingId = "courseTeacherDes";
      TextView courseTeacherDes = rootView.findViewById(id);
      if (courseTeacherDes == null) {
        break missingId;
      }

      id = R.id.course_teacher_name;
      missingId = "courseTeacherName";
      TextView courseTeacherName = rootView.findViewById(id);
      if (courseTeacherName == null) {
        break missingId;
      }

      id = R.id.course_teacher_pic;
      missingId = "courseTeacherPic";
      ImageView courseTeacherPic = rootView.findViewById(id);
      if (courseTeacherPic == null) {
        break missingId;
      }

      id = R.id.course_title;
      missingId = "courseTitle";
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_who_purview;
      missingId = "courseWhoPurview";
      TextView courseWhoPurview = rootView.findViewById(id);
      if (courseWhoPurview == null) {
        break missingId;
      }

      // The id and field name keep the spelling used in the layout; renaming either one alone
      // makes the lookup or the error text disagree with the layout.
      id = R.id.couser_teacher;
      missingId = "couserTeacher";
      TextView couserTeacher = rootView.findViewById(id);
      if (couserTeacher == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; if the inflated root is not a
      // NestedScrollView, this cast throws ClassCastException.
      return new FragmentCourseDetailsBinding((NestedScrollView) rootView, courseBind,
          courseCreateliveBt, courseCreateliveDelete, courseDes, courseHostInfo, courseLiveRecord,
          courseLiveStarttimeTv, courseLiveTimelengthRl, courseLiveTimelengthTv, courseLivetimeLl,
          coursePrivils, courseRemindPeopleTv, courseRemindedLl, courseStarttimeRl,
          courseTeacherDes, courseTeacherName, courseTeacherPic, courseTitle, courseWhoPurview,
          couserTeacher);
    }
    // Reached only through a break. For example, if the first three views exist but course_des
    // does not, the loop stops at the fourth check and the message ends with courseDes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
