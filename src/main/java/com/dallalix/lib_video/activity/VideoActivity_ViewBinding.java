/*
 * Wires a VideoActivity's player container, control buttons and audio layout into its fields and
 * routes their events to the activity. Three checkboxes share onCheckedChanged, two text buttons
 * share onViewClicked, and two of the checkboxes also pass touches to onViewTouch, so each handler
 * must tell views apart by the view it receives. Each view given a listener is also kept in a
 * bound field so that unbind can detach it.
 */
package com.dallalix.lib_video.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblaria.lib_video.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Views holding listeners are kept here, apart from the activity fields, so unbind can still
   * reach them after it has nulled the activity's copies.
   */
  private View boundAudioTabBtnView;

  private View boundSnapshotBtnView;

  private View boundDownloadBtnView;

  private View boundVideoBtnView;

  private View boundQuickCapBtnView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches the whole window decor view, so setContentView must have run before this; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.video_container_layout, "field 'mPlayContainer'", FrameLayout.class);
    // One lookup serves both the field and the listeners. castView then throws if the view under
    // this id is not an AppCompatCheckBox.
    view = Utils.findRequiredView(source, R.id.video_container_bottom_audio, "field 'mAudioTabBtn', method 'onCheckedChanged', and method 'onViewTouch'");
    target.mAudioTabBtn = Utils.castView(view, R.id.video_container_bottom_audio, "field 'mAudioTabBtn'", AppCompatCheckBox.class);
    boundAudioTabBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The touch listener sees events before the checkbox does. When onViewTouch returns true the
    // touch is consumed and the checkbox's own toggle handling does not run, so onCheckedChanged
    // fires only for touches it lets through.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_container_bottom_snapshot, "field 'mSnapshotBtn' and method 'onViewClicked'");
    target.mSnapshotBtn = Utils.castView(view, R.id.video_container_bottom_snapshot, "field 'mSnapshotBtn'", AppCompatTextView.class);
    boundSnapshotBtnView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable step runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_mendian_video_download, "field 'mDownloadBtn', method 'onCheckedChanged', and method 'onViewTouch'");
    target.mDownloadBtn = Utils.castView(view, R.id.video_mendian_video_download, "field 'mDownloadBtn'", AppCompatCheckBox.class);
    boundDownloadBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewTouch(p0, p1);
      }
    });
    // Unlike the other two checkboxes, this one gets no touch listener, so its taps are not
    // filtered by onViewTouch.
    view = Utils.findRequiredView(source, R.id.video_mendian_device_manager, "field 'mVideoBtn' and method 'onCheckedChanged'");
    target.mVideoBtn = Utils.castView(view, R.id.video_mendian_device_manager, "field 'mVideoBtn'", AppCompatCheckBox.class);
    boundVideoBtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_quick_capture, "field 'mQuickCapBtn' and method 'onViewClicked'");
    target.mQuickCapBtn = Utils.castView(view, R.id.video_quick_capture, "field 'mQuickCapBtn'", AppCompatTextView.class);
    boundQuickCapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views get no listeners, so they need no bound field and unbind only nulls
    // them.
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.video_audio_layout, "field 'mAudioLayout'", RelativeLayout.class);
    target.mAudioBtn = Utils.findRequiredViewAsType(source, R.id.btn_video_audio, "field 'mAudioBtn'", AppCompatImageButton.class);
    target.llPopwindowArea = Utils.findRequiredViewAsType(source, R.id.ll_popwindow_area, "field 'llPopwindowArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayContainer = null;
    target.mAudioTabBtn = null;
    target.mSnapshotBtn = null;
    target.mDownloadBtn = null;
    target.mVideoBtn = null;
    target.mQuickCapBtn = null;
    target.mAudioLayout = null;
    target.mAudioBtn = null;
    target.llPopwindowArea = null;

    ((CompoundButton) boundAudioTabBtnView).setOnCheckedChangeListener(null);
    // Touch and click listeners are removed as well, because each anonymous listener holds the
    // activity through target and would otherwise keep it reachable from the views.
    boundAudioTabBtnView.setOnTouchListener(null);
    boundAudioTabBtnView = null;
    boundSnapshotBtnView.setOnClickListener(null);
    boundSnapshotBtnView = null;
    ((CompoundButton) boundDownloadBtnView).setOnCheckedChangeListener(null);
    boundDownloadBtnView.setOnTouchListener(null);
    boundDownloadBtnView = null;
    ((CompoundButton) boundVideoBtnView).setOnCheckedChangeListener(null);
    boundVideoBtnView = null;
    boundQuickCapBtnView.setOnClickListener(null);
    boundQuickCapBtnView = null;
  }
}
