/*
 * Connects FragmentCourseDetails to its layout. The constructor looks up each view by id in the
 * inflated source view and stores it in the matching fragment field, and unbind clears those
 * fields again. Each binding object is created for one view tree and can be unbound once; a second
 * unbind throws. Between the two calls, the fragment's fields refer to the views of that one
 * layout.
 */
package com.teldatro.train.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;

public class FragmentCourseDetails_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it; a null here marks the binding as already cleared.
     */
    private FragmentCourseDetails target;

    public FragmentCourseDetails_ViewBinding(FragmentCourseDetails target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view is not of the given class. The quoted field name appears in that
        // message.
        target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitleTv'", TextView.class);
        target.mCourseDesTv = Utils.findRequiredViewAsType(source, R.id.course_des, "field 'mCourseDesTv'", TextView.class);
        target.mCoursePrivilsTv = Utils.findRequiredViewAsType(source, R.id.course_privils, "field 'mCoursePrivilsTv'", TextView.class);
        target.mCourseTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.course_teacher_name, "field 'mCourseTeacherNameTv'", TextView.class);
        target.mCourseTeacherDesTv = Utils.findRequiredViewAsType(source, R.id.course_teacher_des, "field 'mCourseTeacherDesTv'", TextView.class);
        target.mCourseTeacherPicIv = Utils.findRequiredViewAsType(source, R.id.course_teacher_pic, "field 'mCourseTeacherPicIv'", ImageView.class);
        // This binding attaches no click listener to either button.
        target.mCreateLiveBt = Utils.findRequiredViewAsType(source, R.id.course_createlive_bt, "field 'mCreateLiveBt'", Button.class);
        target.mDeleteLiveBt = Utils.findRequiredViewAsType(source, R.id.course_createlive_delete, "field 'mDeleteLiveBt'", Button.class);
        target.mLiveRecord = Utils.findRequiredViewAsType(source, R.id.course_live_record, "field 'mLiveRecord'", TextView.class);
        target.mStartTimeLl = Utils.findRequiredViewAsType(source, R.id.course_livetime_ll, "field 'mStartTimeLl'", LinearLayout.class);
        target.mStartTimeRl = Utils.findRequiredViewAsType(source, R.id.course_starttime_rl, "field 'mStartTimeRl'", RelativeLayout.class);
        target.mLiveTimeTv = Utils.findRequiredViewAsType(source, R.id.course_live_starttime_tv, "field 'mLiveTimeTv'", TextView.class);
        target.mTimeLengthRl = Utils.findRequiredViewAsType(source, R.id.course_live_timelength_rl, "field 'mTimeLengthRl'", RelativeLayout.class);
        target.mTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.course_live_timelength_tv, "field 'mTimeLengthTv'", TextView.class);
        target.mPurviewWho = Utils.findRequiredViewAsType(source, R.id.course_who_purview, "field 'mPurviewWho'", TextView.class);
        target.mRemindedLl = Utils.findRequiredViewAsType(source, R.id.course_reminded_ll, "field 'mRemindedLl'", LinearLayout.class);
        target.mBindWho = Utils.findRequiredViewAsType(source, R.id.course_bind, "field 'mBindWho'", TextView.class);
        target.mRemindPeopleTv = Utils.findRequiredViewAsType(source, R.id.course_remind_people_tv, "field 'mRemindPeopleTv'", TextView.class);
        target.mHostInfo = Utils.findRequiredViewAsType(source, R.id.course_host_info, "field 'mHostInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the view fields are
        // nulled, so a repeated call fails at the check instead of clearing twice.
        FragmentCourseDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding on to the destroyed view tree. Any
        // use of these fields after unbind fails with a NullPointerException.
        target.mCourseTitleTv = null;
        target.mCourseDesTv = null;
        target.mCoursePrivilsTv = null;
        target.mCourseTeacherNameTv = null;
        target.mCourseTeacherDesTv = null;
        target.mCourseTeacherPicIv = null;
        target.mCreateLiveBt = null;
        target.mDeleteLiveBt = null;
        target.mLiveRecord = null;
        target.mStartTimeLl = null;
        target.mStartTimeRl = null;
        target.mLiveTimeTv = null;
        target.mTimeLengthRl = null;
        target.mTimeLengthTv = null;
        target.mPurviewWho = null;
        target.mRemindedLl = null;
        target.mBindWho = null;
        target.mRemindPeopleTv = null;
        target.mHostInfo = null;
    }
}
