/*
 * Binds a VideoDownloadFragment's date and time pickers, timebar, progress view, scroll area and
 * action buttons to its fields, searching the root view passed in. Eight of the views get a
 * debouncing click listener that forwards to the single onViewClicked, so that method must branch
 * on the clicked view. Each of those eight is also kept in a bound field so unbind can remove its
 * listener after nulling the fragment's fields. unbind throws if it is called again.
 */
package com.dallalix.lib_video.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.VideoDownloadProgressView;
import com.teldatro.framework.widgets.AllowXScrollView;
import com.teldatro.widget.DrawableText;

import obrorex.yongxiang.com.timerulerslib.views.TimebarView;

public class VideoDownloadFragment_ViewBinding implements Unbinder {
  private VideoDownloadFragment target;

  /**
   * These fields exist only so unbind can reach the views that carry listeners. They are filled in
   * the constructor and set to null in unbind.
   */
  private View boundDateView;

  private View boundToLiveView;

  private View boundOrderTimeMinutesView;

  private View boundOrderTimeHourView;

  private View boundOrderTimeDayView;

  private View boundCancelView;

  private View boundDownloadView;

  private View boundPosListView;

  @UiThread
  public VideoDownloadFragment_ViewBinding(VideoDownloadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of one typed lookup because the same View is
    // needed both for the field and for its click listener.
    view = Utils.findRequiredView(source, R.id.layout_video_date, "field 'mDate' and method 'onViewClicked'");
    target.mDate = Utils.castView(view, R.id.layout_video_date, "field 'mDate'", AppCompatTextView.class);
    boundDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_to_live, "field 'mToLive' and method 'onViewClicked'");
    target.mToLive = Utils.castView(view, R.id.layout_video_to_live, "field 'mToLive'", AppCompatTextView.class);
    boundToLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The alarm option is bound as a plain field with no click listener, unlike the minutes, hour
    // and day options that follow, so taps on it do not reach onViewClicked.
    target.mOrderAlarmTime = Utils.findRequiredViewAsType(source, R.id.layout_video_alarm_minutes, "field 'mOrderAlarmTime'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layout_video_order_time_minutes, "field 'mOrderTimeMinutes' and method 'onViewClicked'");
    target.mOrderTimeMinutes = Utils.castView(view, R.id.layout_video_order_time_minutes, "field 'mOrderTimeMinutes'", RadioButton.class);
    boundOrderTimeMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_order_time_hour, "field 'mOrderTimeHour' and method 'onViewClicked'");
    target.mOrderTimeHour = Utils.castView(view, R.id.layout_video_order_time_hour, "field 'mOrderTimeHour'", RadioButton.class);
    boundOrderTimeHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_order_time_day, "field 'mOrderTimeDay' and method 'onViewClicked'");
    target.mOrderTimeDay = Utils.castView(view, R.id.layout_video_order_time_day, "field 'mOrderTimeDay'", RadioButton.class);
    boundOrderTimeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio groups, time labels and timebar are only looked up and stored; any reaction to
    // them must be set up by the fragment itself.
    target.mOrderTimeGroup = Utils.findRequiredViewAsType(source, R.id.layout_video_order_time_group, "field 'mOrderTimeGroup'", RadioGroup.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.layout_video_current_time, "field 'mCurrentTime'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.layout_video_time_view, "field 'mTimeView'", TimebarView.class);
    target.mDateSelectStartTime = Utils.findRequiredViewAsType(source, R.id.layout_video_date_select_start_time, "field 'mDateSelectStartTime'", AppCompatTextView.class);
    target.mSelectTimeGroup = Utils.findRequiredViewAsType(source, R.id.layout_video_select_time_group, "field 'mSelectTimeGroup'", RadioGroup.class);
    // Cancel and download share the same handler, so onViewClicked can tell them apart from the
    // date and time options only by the view passed in.
    view = Utils.findRequiredView(source, R.id.layout_video_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.layout_video_cancel, "field 'mCancel'", AppCompatButton.class);
    boundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_download, "field 'mDownload' and method 'onViewClicked'");
    target.mDownload = Utils.castView(view, R.id.layout_video_download, "field 'mDownload'", AppCompatButton.class);
    boundDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout containers, the scroll view and the progress view carry no listeners and need no
    // bound field.
    target.mDownloadLayout = Utils.findRequiredViewAsType(source, R.id.layout_video_download_layout, "field 'mDownloadLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_video_scroll_layout, "field 'mScrollView'", AllowXScrollView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.layout_video_progress_view, "field 'mProgressView'", VideoDownloadProgressView.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.layout_video_select_time_layout, "field 'mSelectLayout'", LinearLayout.class);
    // The position list toggle is a DrawableText; castView throws if the view with this id is
    // another type.
    view = Utils.findRequiredView(source, R.id.layout_video_show_pos_list, "field 'mPosListBtn' and method 'onViewClicked'");
    target.mPosListBtn = Utils.castView(view, R.id.layout_video_show_pos_list, "field 'mPosListBtn'", DrawableText.class);
    boundPosListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadFragment target = this.target;
    // Throws on a second call, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first so the fragment stops holding its views. The listener removal
    // below then uses the bound copies, which this does not affect.
    target.mDate = null;
    target.mToLive = null;
    target.mOrderAlarmTime = null;
    target.mOrderTimeMinutes = null;
    target.mOrderTimeHour = null;
    target.mOrderTimeDay = null;
    target.mOrderTimeGroup = null;
    target.mCurrentTime = null;
    target.mTimeView = null;
    target.mDateSelectStartTime = null;
    target.mSelectTimeGroup = null;
    target.mCancel = null;
    target.mDownload = null;
    target.mDownloadLayout = null;
    target.mScrollView = null;
    target.mProgressView = null;
    target.mSelectLayout = null;
    target.mPosListBtn = null;

    // Removing each click listener matters because the anonymous listeners hold the fragment
    // through target, and the views would otherwise keep it reachable after unbind.
    boundDateView.setOnClickListener(null);
    boundDateView = null;
    boundToLiveView.setOnClickListener(null);
    boundToLiveView = null;
    boundOrderTimeMinutesView.setOnClickListener(null);
    boundOrderTimeMinutesView = null;
    boundOrderTimeHourView.setOnClickListener(null);
    boundOrderTimeHourView = null;
    boundOrderTimeDayView.setOnClickListener(null);
    boundOrderTimeDayView = null;
    boundCancelView.setOnClickListener(null);
    boundCancelView = null;
    boundDownloadView.setOnClickListener(null);
    boundDownloadView = null;
    boundPosListView.setOnClickListener(null);
    boundPosListView = null;
  }
}
