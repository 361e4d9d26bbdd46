/*
 * Binds the views of layout_sliding_video_control, whose contents are inflated straight into a
 * caller-supplied parent rather than into a root of their own. inflate requires a non-null parent,
 * lets the inflater add the layout's views into it, and then binds against that parent, so getRoot
 * returns the parent itself. bind looks up the circle indicator, seek bar, divider and the two
 * time labels in that order and throws on the first missing one.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutSlidingVideoControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final TextView videoProgressTv;

  @NonNull
  public final TextView videoTotalTv;

  private LayoutSlidingVideoControlBinding(@NonNull View rootView,
      @NonNull LinearLayout circleIndicator, @NonNull SeekBar seekBar, @NonNull View topDividerView,
      @NonNull TextView videoProgressTv, @NonNull TextView videoTotalTv) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.seekBar = seekBar;
    this.topDividerView = topDividerView;
    this.videoProgressTv = videoProgressTv;
    this.videoTotalTv = videoTotalTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views become its children; without it there
    // would be no root to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not kept because bind is
    // given parent directly.
    inflater.inflate(R.layout.layout_sliding_video_control, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSlidingVideoControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_indicator;
      LinearLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_divider_view;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      id = R.id.video_progress_tv;
      TextView videoProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTv == null) {
        break missingId;
      }

      id = R.id.video_total_tv;
      TextView videoTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTv == null) {
        break missingId;
      }

      // rootView is passed without a cast because the root field is a plain View and holds
      // whatever container the views were added into.
      return new LayoutSlidingVideoControlBinding(rootView, circleIndicator, seekBar,
          topDividerView, videoProgressTv, videoTotalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
