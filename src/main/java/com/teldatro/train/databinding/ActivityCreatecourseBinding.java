/*
 * Wraps the view tree of the activity_createcourse layout and holds a typed, final reference to
 * each of its required views, so callers read fields instead of searching the tree. The two
 * inflate methods build the tree from the layout resource and hand its root to bind. bind is also
 * the entry point for a tree that already exists. It looks up the child views in a fixed order,
 * stops at the first one that is absent and throws with that view's resource name. Only when every
 * lookup succeeds does it call the private constructor, which sets each field once.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.train.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.SwitchButton;

public final class ActivityCreatecourseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to this type,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final InputMethodLinearLayout rootView;

  @NonNull
  public final TextView createcourseBind;

  @NonNull
  public final Button createcourseCreateliveBt;

  /**
   * bind fills this from the root view itself rather than from a child lookup, so it is the same
   * object as rootView and as getRoot().
   */
  @NonNull
  public final InputMethodLinearLayout createcourseInputLayout;

  @NonNull
  public final SwitchButton createcourseLiveAllowShare;

  @NonNull
  public final EditText createcourseLiveCourseDes;

  @NonNull
  public final SwitchButton createcourseLiveNow;

  @NonNull
  public final SwitchButton createcourseLiveRecord;

  @NonNull
  public final TextView createcourseLiveStarttimeTv;

  @NonNull
  public final RelativeLayout createcourseLiveTimelengthRl;

  @NonNull
  public final EditText createcourseLiveTimelengthTv;

  @NonNull
  public final EditText createcourseLiveTitleEt;

  @NonNull
  public final LinearLayout createcourseLivetimeLl;

  @NonNull
  public final TextView createcourseMinute;

  @NonNull
  public final ImageView createcoursePic;

  @NonNull
  public final RelativeLayout createcoursePurviewRl;

  @NonNull
  public final TextView createcourseRemindPeopleTv;

  @NonNull
  public final LinearLayout createcourseRemindedLl;

  @NonNull
  public final EditText createcourseSpeakDesEt;

  @NonNull
  public final EditText createcourseSpeakEt;

  @NonNull
  public final ImageView createcourseSpeakHeadpicIb;

  @NonNull
  public final RelativeLayout createcourseStarttimeRl;

  @NonNull
  public final TextView createcourseWhoPurview;

  @NonNull
  public final FlowLayout flowTrainCourseTag;

  @NonNull
  public final RelativeLayout rlTrainTag;

  @NonNull
  public final TextView tvPicTip;

  @NonNull
  public final TextView tvTrainCourseTag;

  /**
   * Private so that instances come only from bind, after every required view has been found; each
   * argument is stored as is in the field of the same name.
   */
  private ActivityCreatecourseBinding(@NonNull InputMethodLinearLayout rootView,
      @NonNull TextView createcourseBind, @NonNull Button createcourseCreateliveBt,
      @NonNull InputMethodLinearLayout createcourseInputLayout,
      @NonNull SwitchButton createcourseLiveAllowShare, @NonNull EditText createcourseLiveCourseDes,
      @NonNull SwitchButton createcourseLiveNow, @NonNull SwitchButton createcourseLiveRecord,
      @NonNull TextView createcourseLiveStarttimeTv,
      @NonNull RelativeLayout createcourseLiveTimelengthRl,
      @NonNull EditText createcourseLiveTimelengthTv, @NonNull EditText createcourseLiveTitleEt,
      @NonNull LinearLayout createcourseLivetimeLl, @NonNull TextView createcourseMinute,
      @NonNull ImageView createcoursePic, @NonNull RelativeLayout createcoursePurviewRl,
      @NonNull TextView createcourseRemindPeopleTv, @NonNull LinearLayout createcourseRemindedLl,
      @NonNull EditText createcourseSpeakDesEt, @NonNull EditText createcourseSpeakEt,
      @NonNull ImageView createcourseSpeakHeadpicIb, @NonNull RelativeLayout createcourseStarttimeRl,
      @NonNull TextView createcourseWhoPurview, @NonNull FlowLayout flowTrainCourseTag,
      @NonNull RelativeLayout rlTrainTag, @NonNull TextView tvPicTip,
      @NonNull TextView tvTrainCourseTag) {
    this.rootView = rootView;
    this.createcourseBind = createcourseBind;
    this.createcourseCreateliveBt = createcourseCreateliveBt;
    this.createcourseInputLayout = createcourseInputLayout;
    this.createcourseLiveAllowShare = createcourseLiveAllowShare;
    this.createcourseLiveCourseDes = createcourseLiveCourseDes;
    this.createcourseLiveNow = createcourseLiveNow;
    this.createcourseLiveRecord = createcourseLiveRecord;
    this.createcourseLiveStarttimeTv = createcourseLiveStarttimeTv;
    this.createcourseLiveTimelengthRl = createcourseLiveTimelengthRl;
    this.createcourseLiveTimelengthTv = createcourseLiveTimelengthTv;
    this.createcourseLiveTitleEt = createcourseLiveTitleEt;
    this.createcourseLivetimeLl = createcourseLivetimeLl;
    this.createcourseMinute = createcourseMinute;
    this.createcoursePic = createcoursePic;
    this.createcoursePurviewRl = createcoursePurviewRl;
    this.createcourseRemindPeopleTv = createcourseRemindPeopleTv;
    this.createcourseRemindedLl = createcourseRemindedLl;
    this.createcourseSpeakDesEt = createcourseSpeakDesEt;
    this.createcourseSpeakEt = createcourseSpeakEt;
    this.createcourseSpeakHeadpicIb = createcourseSpeakHeadpicIb;
    this.createcourseStarttimeRl = createcourseStarttimeRl;
    this.createcourseWhoPurview = createcourseWhoPurview;
    this.flowTrainCourseTag = flowTrainCourseTag;
    this.rlTrainTag = rlTrainTag;
    this.tvPicTip = tvPicTip;
    this.tvTrainCourseTag = tvTrainCourseTag;
  }

  /**
   * Returns the root captured at bind time; the declared return type narrows ViewBinding's View to
   * InputMethodLinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public InputMethodLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container, and the caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityCreatecourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityCreatecourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets LayoutInflater derive the root's layout
    // params from parent without adding the root to it; adding is done separately below, only when
    // asked.
    View root = inflater.inflate(R.layout.activity_createcourse, parent, false);
    // Example: inflate(inflater, container, true) appends the new root as the last child of
    // container and then binds it; with false the root stays detached but still carries layout
    // params made for container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an InputMethodLinearLayout containing each id below among its descendants.
   * Each found view is cast to its field's type at assignment, so a view of the wrong class fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityCreatecourseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the shared error code after it with one
    // break, keeping id as the record of which lookup failed; the block ends in a return, so the
    // error code runs only after a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported; e.g. if both createcourse_bind and tv_pic_tip are missing, the
      // message names createcourse_bind.
      id = R.id.createcourse_bind;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      TextView createcourseBind = ViewBindings.findChildViewById(rootView, id);
      if (createcourseBind == null) {
        break missingId;
      }

      id = R.id.createcourse_createlive_bt;
      Button createcourseCreateliveBt = ViewBindings.findChildViewById(rootView, id);
      if (createcourseCreateliveBt == null) {
        break missingId;
      }

      // No lookup and no null check here: this field is the root itself, so it cannot be missing,
      // and id keeps the previous lookup's value.
      InputMethodLinearLayout createcourseInputLayout = (InputMethodLinearLayout) rootView;

      id = R.id.createcourse_live_allow_share;
      SwitchButton createcourseLiveAllowShare = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveAllowShare == null) {
        break missingId;
      }

      id = R.id.createcourse_live_course_des;
      EditText createcourseLiveCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveCourseDes == null) {
        break missingId;
      }

      id = R.id.createcourse_live_now;
      SwitchButton createcourseLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveNow == null) {
        break missingId;
      }

      id = R.id.createcourse_live_record;
      SwitchButton createcourseLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveRecord == null) {
        break missingId;
      }

      id = R.id.createcourse_live_starttime_tv;
      TextView createcourseLiveStarttimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveStarttimeTv == null) {
        break missingId;
      }

      id = R.id.createcourse_live_timelength_rl;
      RelativeLayout createcourseLiveTimelengthRl = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveTimelengthRl == null) {
        break missingId;
      }

      id = R.id.createcourse_live_timelength_tv;
      EditText createcourseLiveTimelengthTv = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveTimelengthTv == null) {
        break missingId;
      }

      id = R.id.createcourse_live_title_et;
      EditText createcourseLiveTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLiveTitleEt == null) {
        break missingId;
      }

      id = R.id.createcourse_livetime_ll;
      LinearLayout createcourseLivetimeLl = ViewBindings.findChildViewById(rootView, id);
      if (createcourseLivetimeLl == null) {
        break missingId;
      }

      id = R.id.createcourse_minute;
      TextView createcourseMinute = ViewBindings.findChildViewById(rootView, id);
      if (createcourseMinute == null) {
        break missingId;
      }

      id = R.id.createcourse_pic;
      ImageView createcoursePic = ViewBindings.findChildViewById(rootView, id);
      if (createcoursePic == null) {
        break missingId;
      }

      id = R.id.createcourse_purview_rl;
      RelativeLayout createcoursePurviewRl = ViewBindings.findChildViewById(rootView, id);
      if (createcoursePurviewRl == null) {
        break missingId;
      }

      id = R.id.createcourse_remind_people_tv;
      TextView createcourseRemindPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (createcourseRemindPeopleTv == null) {
        break missingId;
      }

      id = R.id.createcourse_reminded_ll;
      LinearLayout createcourseRemindedLl = ViewBindings.findChildViewById(rootView, id);
      if (createcourseRemindedLl == null) {
        break missingId;
      }

      id = R.id.createcourse_speak_des_et;
      EditText createcourseSpeakDesEt = ViewBindings.findChildViewById(rootView, id);
      if (createcourseSpeakDesEt == null) {
        break missingId;
      }

      id = R.id.createcourse_speak_et;
      EditText createcourseSpeakEt = ViewBindings.findChildViewById(rootView, id);
      if (createcourseSpeakEt == null) {
        break missingId;
      }

      id = R.id.createcourse_speak_headpic_ib;
      ImageView createcourseSpeakHeadpicIb = ViewBindings.findChildViewById(rootView, id);
      if (createcourseSpeakHeadpicIb == null) {
        break missingId;
      }

      id = R.id.createcourse_starttime_rl;
      RelativeLayout createcourseStarttimeRl = ViewBindings.findChildViewById(rootView, id);
      if (createcourseStarttimeRl == null) {
        break missingId;
      }

      id = R.id.createcourse_who_purview;
      TextView createcourseWhoPurview = ViewBindings.findChildViewById(rootView, id);
      if (createcourseWhoPurview == null) {
        break missingId;
      }

      id = R.id.flow_train_course_tag;
      FlowLayout flowTrainCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (flowTrainCourseTag == null) {
        break missingId;
      }

      id = R.id.rl_train_tag;
      RelativeLayout rlTrainTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainTag == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      id = R.id.tv_train_course_tag;
      TextView tvTrainCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCourseTag == null) {
        break missingId;
      }

      // Reached only when all 25 child lookups returned non-null; the same root object is passed
      // both as rootView and, via createcourseInputLayout, as a second field.
      return new ActivityCreatecourseBinding((InputMethodLinearLayout) rootView, createcourseBind,
          createcourseCreateliveBt, createcourseInputLayout, createcourseLiveAllowShare,
          createcourseLiveCourseDes, createcourseLiveNow, createcourseLiveRecord,
          createcourseLiveStarttimeTv, createcourseLiveTimelengthRl, createcourseLiveTimelengthTv,
          createcourseLiveTitleEt, createcourseLivetimeLl, createcourseMinute, createcoursePic,
          createcoursePurviewRl, createcourseRemindPeopleTv, createcourseRemindedLl,
          createcourseSpeakDesEt, createcourseSpeakEt, createcourseSpeakHeadpicIb,
          createcourseStarttimeRl, createcourseWhoPurview, flowTrainCourseTag, rlTrainTag,
          tvPicTip, tvTrainCourseTag);
    }
    // id still holds the failing lookup's resource id; getResourceName turns it into the full
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing a required view fails at bind time, not
    // later at the first access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
