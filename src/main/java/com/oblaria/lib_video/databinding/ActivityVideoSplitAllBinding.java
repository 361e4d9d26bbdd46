/*
 * Wraps an inflated activity_video_split_all layout, whose root must be a RelativeLayout, and
 * holds thirteen of its descendant views in final public fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up every view by id in a fixed
 * order. It hands them to the private constructor only when all thirteen are found. A missing view
 * stops bind at that view and raises a NullPointerException naming its id, so no instance ever
 * exists with a null field. getRoot returns the same root view that bind received.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DraggableZoomableRelativeLayout;

public final class ActivityVideoSplitAllBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout linearRepaly;

  @NonNull
  public final ImageView modeSwitchIv;

  @NonNull
  public final TextView pagerNumTv;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final TextView tvBackRealtime;

  @NonNull
  public final TextView tvReplayTime;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final View vTop;

  /**
   * Typed as the custom DraggableZoomableRelativeLayout, so the layout's view with this id must be
   * of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final DraggableZoomableRelativeLayout videoPlayDraggableZoomableFrameLayout;

  @NonNull
  public final RecyclerView videoPlayRecyclerview;

  @NonNull
  public final ViewPager xvpPager;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked
   * non-null and only stores them.
   */
  private ActivityVideoSplitAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout linearRepaly, @NonNull ImageView modeSwitchIv,
      @NonNull TextView pagerNumTv, @NonNull TextView scaleTv, @NonNull ImageView switchIv,
      @NonNull TextView tvBackRealtime, @NonNull TextView tvReplayTime,
      @NonNull TextView tvWaterMark, @NonNull View vTop,
      @NonNull DraggableZoomableRelativeLayout videoPlayDraggableZoomableFrameLayout,
      @NonNull RecyclerView videoPlayRecyclerview, @NonNull ViewPager xvpPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.linearRepaly = linearRepaly;
    this.modeSwitchIv = modeSwitchIv;
    this.pagerNumTv = pagerNumTv;
    this.scaleTv = scaleTv;
    this.switchIv = switchIv;
    this.tvBackRealtime = tvBackRealtime;
    this.tvReplayTime = tvReplayTime;
    this.tvWaterMark = tvWaterMark;
    this.vTop = vTop;
    this.videoPlayDraggableZoomableFrameLayout = videoPlayDraggableZoomableFrameLayout;
    this.videoPlayRecyclerview = videoPlayRecyclerview;
    this.xvpPager = xvpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to build layout params
   * from, and nothing is attached; the caller must place the root itself.
   */
  @NonNull
  public static ActivityVideoSplitAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called directly and a
   * null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityVideoSplitAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself rather than parent, while
    // a non-null parent still supplies layout params; bind needs that root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_video_split_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout; rootView must be a RelativeLayout or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityVideoSplitAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so a break leaves id on the view that
      // failed; if back_iv is found and linear_repaly is not, id holds R.id.linear_repaly and the
      // eleven later views are never searched.
      id = R.id.back_iv;
      // findChildViewById returns its result as the assigned type, so a view with this id but of
      // another class fails with ClassCastException here instead of being reported as missing.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.linear_repaly;
      LinearLayout linearRepaly = ViewBindings.findChildViewById(rootView, id);
      if (linearRepaly == null) {
        break missingId;
      }

      id = R.id.mode_switch_iv;
      ImageView modeSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitchIv == null) {
        break missingId;
      }

      id = R.id.pager_num_tv;
      TextView pagerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerNumTv == null) {
        break missingId;
      }

      id = R.id.scale_tv;
      TextView scaleTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTv == null) {
        break missingId;
      }

      id = R.id.switch_iv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.tv_back_realtime;
      TextView tvBackRealtime = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRealtime == null) {
        break missingId;
      }

      id = R.id.tv_replay_time;
      TextView tvReplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTime == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.video_play_draggable_zoomable_frame_layout;
      DraggableZoomableRelativeLayout videoPlayDraggableZoomableFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayDraggableZoomableFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_play_recyclerview;
      RecyclerView videoPlayRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayRecyclerview == null) {
        break missingId;
      }

      id = R.id.xvp_pager;
      ViewPager xvpPager = ViewBindings.findChildViewById(rootView, id);
      if (xvpPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivityVideoSplitAllBinding((RelativeLayout) rootView, backIv, linearRepaly,
          modeSwitchIv, pagerNumTv, scaleTv, switchIv, tvBackRealtime, tvReplayTime, tvWaterMark,
          vTop, videoPlayDraggableZoomableFrameLayout, videoPlayRecyclerview, xvpPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // Missing required view with ID: followed by something like <package>:id/linear_repaly instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that does not hold every required id, not a
    // null argument; it propagates unchanged out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
