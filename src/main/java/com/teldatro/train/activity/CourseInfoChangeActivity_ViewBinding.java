/*
 * Connects the course-info screen's views to fields on a CourseInfoChangeActivity, and later
 * detaches them. A constructor finds each field's view by resource id under a root view, casts it
 * to the declared widget type and keeps the activity in target. unbind reads target, sets it to
 * null, then sets every bound field back to null. The constructor must run before the activity
 * uses any of these fields, and unbind may be called only once per binding.
 */
package com.teldatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.train.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class CourseInfoChangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private CourseInfoChangeActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups fail.
   */
  public CourseInfoChangeActivity_ViewBinding(CourseInfoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent under source or the found view is
   * not of the given class. The message names the field from its quoted description string, so a
   * layout missing any of these ids fails here rather than later with a null field.
   */
  public CourseInfoChangeActivity_ViewBinding(CourseInfoChangeActivity target, View source) {
    this.target = target;

    target.mReplayContainer = Utils.findRequiredViewAsType(source, R.id.rl_play_container, "field 'mReplayContainer'", RelativeLayout.class);
    target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.course_info_pic, "field 'mPicRootView'", RelativeLayout.class);
    target.mLiveIv = Utils.findRequiredViewAsType(source, R.id.courseinfo_live, "field 'mLiveIv'", TextView.class);
    target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.courseinfo_cover, "field 'mCourseCover'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.courseinfo_moretab_viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.courseinfo_moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.mRootViewLayout = Utils.findRequiredViewAsType(source, R.id.course_info_root_view, "field 'mRootViewLayout'", InputMethodLinearLayout.class);
    target.mZoomButton = Utils.findRequiredViewAsType(source, R.id.replay_back, "field 'mZoomButton'", ImageButton.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.tvCur = Utils.findRequiredViewAsType(source, R.id.tv_play_cur, "field 'tvCur'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_play_total, "field 'tvTotal'", TextView.class);
    // This SeekBar and the tv_play_cur and tv_play_total labels form one progress group. A second
    // SeekBar with its own start and end labels is bound further down under the music ids, so the
    // two groups use separate fields.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.mVideoPlayLoading = Utils.findRequiredViewAsType(source, R.id.video_play_loading_layout, "field 'mVideoPlayLoading'", LinearLayout.class);
    target.btPaush = Utils.findRequiredViewAsType(source, R.id.replay_push_play, "field 'btPaush'", Button.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.textture_mb_play, "field 'mPlayBtn'", ImageButton.class);
    target.rlBigPlay = Utils.findRequiredViewAsType(source, R.id.textture_rl_play, "field 'rlBigPlay'", RelativeLayout.class);
    target.rlMusicController = Utils.findRequiredViewAsType(source, R.id.rl_music_controller, "field 'rlMusicController'", FrameLayout.class);
    target.tvMusicStart = Utils.findRequiredViewAsType(source, R.id.tv_music_start, "field 'tvMusicStart'", TextView.class);
    target.tvMusicEnd = Utils.findRequiredViewAsType(source, R.id.tv_music_end, "field 'tvMusicEnd'", TextView.class);
    target.sbProgressMusic = Utils.findRequiredViewAsType(source, R.id.sb_progress_music, "field 'sbProgressMusic'", SeekBar.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.ll_controller, "field 'llController'", LinearLayout.class);
    target.ivMusicPlay = Utils.findRequiredViewAsType(source, R.id.iv_music_play, "field 'ivMusicPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field. The nulling below can then still reach
    // the activity while this binding already counts as cleared.
    final CourseInfoChangeActivity target = this.target;
    // A second call finds target null and throws, so a double unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields that the constructor assigned, so the activity holds no references to
    // these views after unbind.
    target.mReplayContainer = null;
    target.mPicRootView = null;
    target.mLiveIv = null;
    target.mCourseCover = null;
    target.viewPager = null;
    target.scrollIndicatorView = null;
    target.mRootViewLayout = null;
    target.mZoomButton = null;
    target.tvLog = null;
    target.tvCur = null;
    target.tvTotal = null;
    target.sbProgress = null;
    target.mVideoPlayLoading = null;
    target.btPaush = null;
    target.mPlayBtn = null;
    target.rlBigPlay = null;
    target.rlMusicController = null;
    target.tvMusicStart = null;
    target.tvMusicEnd = null;
    target.sbProgressMusic = null;
    target.llController = null;
    target.ivMusicPlay = null;
  }
}
