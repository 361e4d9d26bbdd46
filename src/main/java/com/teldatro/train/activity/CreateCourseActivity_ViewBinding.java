/*
 * Connects the course-creation form's views to fields on a CreateCourseActivity, and later
 * detaches them. The constructor resolves each id under a root view: text inputs, images, layout
 * rows, three SwitchButton toggles, a FlowLayout for tags and the submit button. It stores the
 * activity in target. unbind clears target first and then nulls every field it set, so the fields
 * are usable only between construction and unbind, and unbind works once.
 */
package com.teldatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.train.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.SwitchButton;

public class CreateCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It is null afterwards, and a repeated unbind call is rejected
   * because of that.
   */
  private CreateCourseActivity target;

  public CreateCourseActivity_ViewBinding(CreateCourseActivity target) {
    // Searches the whole window through its decor view. This only succeeds after the activity has
    // set its content view containing these ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException when the id is missing or the
   * view has another class. The quoted field description appears in that message. Adding or
   * removing a view in the layout therefore needs a matching change here and in unbind.
   */
  public CreateCourseActivity_ViewBinding(CreateCourseActivity target, View source) {
    this.target = target;

    target.mRootViewLayout = Utils.findRequiredViewAsType(source, R.id.createcourse_input_layout, "field 'mRootViewLayout'", InputMethodLinearLayout.class);
    target.mLivePicIv = Utils.findRequiredViewAsType(source, R.id.createcourse_pic, "field 'mLivePicIv'", ImageView.class);
    target.mLiveTitleEt = Utils.findRequiredViewAsType(source, R.id.createcourse_live_title_et, "field 'mLiveTitleEt'", EditText.class);
    target.mLiveDesEt = Utils.findRequiredViewAsType(source, R.id.createcourse_live_course_des, "field 'mLiveDesEt'", EditText.class);
    target.mPictipTv = Utils.findRequiredViewAsType(source, R.id.tv_pic_tip, "field 'mPictipTv'", TextView.class);
    target.mEtSpeaker = Utils.findRequiredViewAsType(source, R.id.createcourse_speak_et, "field 'mEtSpeaker'", EditText.class);
    target.mIbHeadPic = Utils.findRequiredViewAsType(source, R.id.createcourse_speak_headpic_ib, "field 'mIbHeadPic'", ImageView.class);
    target.mEtSpeaddes = Utils.findRequiredViewAsType(source, R.id.createcourse_speak_des_et, "field 'mEtSpeaddes'", EditText.class);
    // The three SwitchButton fields (mLiveNowSb, mLiveRecord, allowShareBtn) must match that
    // custom widget class in the layout. A plain Android switch under these ids would fail the
    // type check.
    target.mLiveNowSb = Utils.findRequiredViewAsType(source, R.id.createcourse_live_now, "field 'mLiveNowSb'", SwitchButton.class);
    target.mStartTimeLl = Utils.findRequiredViewAsType(source, R.id.createcourse_livetime_ll, "field 'mStartTimeLl'", LinearLayout.class);
    target.mStartTimeRl = Utils.findRequiredViewAsType(source, R.id.createcourse_starttime_rl, "field 'mStartTimeRl'", RelativeLayout.class);
    target.mLiveTimeTv = Utils.findRequiredViewAsType(source, R.id.createcourse_live_starttime_tv, "field 'mLiveTimeTv'", TextView.class);
    target.mTimeLengthRl = Utils.findRequiredViewAsType(source, R.id.createcourse_live_timelength_rl, "field 'mTimeLengthRl'", RelativeLayout.class);
    // mTimeLengthTv is resolved as an EditText despite its suffix. The layout element with this id
    // must be an EditText or a subclass of it.
    target.mTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.createcourse_live_timelength_tv, "field 'mTimeLengthTv'", EditText.class);
    target.mRemindedLl = Utils.findRequiredViewAsType(source, R.id.createcourse_reminded_ll, "field 'mRemindedLl'", LinearLayout.class);
    target.mPurviewRl = Utils.findRequiredViewAsType(source, R.id.createcourse_purview_rl, "field 'mPurviewRl'", RelativeLayout.class);
    target.mRemindPeopleTv = Utils.findRequiredViewAsType(source, R.id.createcourse_remind_people_tv, "field 'mRemindPeopleTv'", TextView.class);
    target.mCreateLiveBt = Utils.findRequiredViewAsType(source, R.id.createcourse_createlive_bt, "field 'mCreateLiveBt'", Button.class);
    target.mPurviewWho = Utils.findRequiredViewAsType(source, R.id.createcourse_who_purview, "field 'mPurviewWho'", TextView.class);
    target.mBindWho = Utils.findRequiredViewAsType(source, R.id.createcourse_bind, "field 'mBindWho'", TextView.class);
    target.mLiveRecord = Utils.findRequiredViewAsType(source, R.id.createcourse_live_record, "field 'mLiveRecord'", SwitchButton.class);
    // tagLayout uses the project's FlowLayout type, so the cast requires that exact widget or a
    // subclass at flow_train_course_tag.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.flow_train_course_tag, "field 'tagLayout'", FlowLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_train_tag, "field 'relativeLayout'", RelativeLayout.class);
    target.allowShareBtn = Utils.findRequiredViewAsType(source, R.id.createcourse_live_allow_share, "field 'allowShareBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing the views marks the
    // binding as released up front.
    final CreateCourseActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity this
    // binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the assignments in the constructor one for one, so no view reference stays on the
    // activity.
    target.mRootViewLayout = null;
    target.mLivePicIv = null;
    target.mLiveTitleEt = null;
    target.mLiveDesEt = null;
    target.mPictipTv = null;
    target.mEtSpeaker = null;
    target.mIbHeadPic = null;
    target.mEtSpeaddes = null;
    target.mLiveNowSb = null;
    target.mStartTimeLl = null;
    target.mStartTimeRl = null;
    target.mLiveTimeTv = null;
    target.mTimeLengthRl = null;
    target.mTimeLengthTv = null;
    target.mRemindedLl = null;
    target.mPurviewRl = null;
    target.mRemindPeopleTv = null;
    target.mCreateLiveBt = null;
    target.mPurviewWho = null;
    target.mBindWho = null;
    target.mLiveRecord = null;
    target.tagLayout = null;
    target.relativeLayout = null;
    target.allowShareBtn = null;
  }
}
