/*
 * Wraps the inflated fragment_robot_video_play layout, whose root is a SafeDrawerLayout, and keeps
 * a direct reference to each child view it needs by id. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. Both paths end in bind, which
 * looks up every child in declaration order and stops at the first one not found by throwing.
 * Otherwise bind hands all the references to the private constructor. Every field is final, so the
 * references are fixed for the binding's lifetime and point into the one view tree that was bound.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.CreateMapView;
import com.teldatro.lib_robot.wiget.DirectionIndicatorView;
import com.teldatro.lib_robot.wiget.MyCircleControlView;
import com.teldatro.lib_robot.wiget.SafeDrawerLayout;
import com.teldatro.lib_robot.wiget.WebRtcSfuPlayView;
import com.teldatro.widget.AutoTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentRobotVideoPlayBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot. It is the same object as
   * drawerLayoutFilter, because bind uses the root for both.
   */
  @NonNull
  private final SafeDrawerLayout rootView;

  @NonNull
  public final MyCircleControlView circleControlView;

  @NonNull
  public final DirectionIndicatorView conDirectionIndicatorView;

  @NonNull
  public final ConstraintLayout conFlowInfoWindows;

  @NonNull
  public final ConstraintLayout conPlayerUse;

  @NonNull
  public final ConstraintLayout conVideoRobotView;

  /**
   * This field is not looked up by id. Bind casts the root itself to fill it, so this field and
   * getRoot() return the same SafeDrawerLayout.
   */
  @NonNull
  public final SafeDrawerLayout drawerLayoutFilter;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView imStopGetVideo;

  @NonNull
  public final ImageButton ivChangeVoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLightState;

  @NonNull
  public final CreateMapView ivMap;

  @NonNull
  public final ImageButton ivOpenMoreVideo;

  @NonNull
  public final ImageButton ivShowFlowInfo;

  @NonNull
  public final LinearLayout linTips;

  @NonNull
  public final LinearLayout linTipsPosGo;

  @NonNull
  public final RecyclerView recPosListUse;

  @NonNull
  public final AutoTextView tvContent;

  @NonNull
  public final AutoTextView tvContentPosGo;

  @NonNull
  public final TextView tvGoPoint;

  @NonNull
  public final TextView tvTodayFlowCount;

  @NonNull
  public final TextView tvTodayFlowDesc;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final RelativeLayout videoContainerBottom;

  @NonNull
  public final ImageButton videoContainerBottomZoomIn;

  /**
   * videoRobotPlayView and videoRobotPlayViewAuxiliary share a type but come from separate ids,
   * video_robot_play_view and video_robot_play_view_auxiliary, so each refers to its own view.
   */
  @NonNull
  public final WebRtcSfuPlayView videoRobotPlayView;

  @NonNull
  public final WebRtcSfuPlayView videoRobotPlayViewAuxiliary;

  /**
   * Takes one argument per field in declaration order, with the root first. Bind is the only
   * caller and has already checked that every argument is non-null, so the constructor does no
   * checking of its own.
   */
  private FragmentRobotVideoPlayBinding(@NonNull SafeDrawerLayout rootView,
      @NonNull MyCircleControlView circleControlView,
      @NonNull DirectionIndicatorView conDirectionIndicatorView,
      @NonNull ConstraintLayout conFlowInfoWindows, @NonNull ConstraintLayout conPlayerUse,
      @NonNull ConstraintLayout conVideoRobotView, @NonNull SafeDrawerLayout drawerLayoutFilter,
      @NonNull Guideline horizontalGuideline, @NonNull ImageView imStopGetVideo,
      @NonNull ImageButton ivChangeVoice, @NonNull ImageView ivClose, @NonNull ImageView ivLightState,
      @NonNull CreateMapView ivMap, @NonNull ImageButton ivOpenMoreVideo,
      @NonNull ImageButton ivShowFlowInfo, @NonNull LinearLayout linTips,
      @NonNull LinearLayout linTipsPosGo, @NonNull RecyclerView recPosListUse,
      @NonNull AutoTextView tvContent, @NonNull AutoTextView tvContentPosGo,
      @NonNull TextView tvGoPoint, @NonNull TextView tvTodayFlowCount,
      @NonNull TextView tvTodayFlowDesc, @NonNull Guideline verticalGuideline,
      @NonNull RelativeLayout videoContainerBottom,
      @NonNull ImageButton videoContainerBottomZoomIn,
      @NonNull WebRtcSfuPlayView videoRobotPlayView,
      @NonNull WebRtcSfuPlayView videoRobotPlayViewAuxiliary) {
    this.rootView = rootView;
    this.circleControlView = circleControlView;
    this.conDirectionIndicatorView = conDirectionIndicatorView;
    this.conFlowInfoWindows = conFlowInfoWindows;
    this.conPlayerUse = conPlayerUse;
    this.conVideoRobotView = conVideoRobotView;
    this.drawerLayoutFilter = drawerLayoutFilter;
    this.horizontalGuideline = horizontalGuideline;
    this.imStopGetVideo = imStopGetVideo;
    this.ivChangeVoice = ivChangeVoice;
    this.ivClose = ivClose;
    this.ivLightState = ivLightState;
    this.ivMap = ivMap;
    this.ivOpenMoreVideo = ivOpenMoreVideo;
    this.ivShowFlowInfo = ivShowFlowInfo;
    this.linTips = linTips;
    this.linTipsPosGo = linTipsPosGo;
    this.recPosListUse = recPosListUse;
    this.tvContent = tvContent;
    this.tvContentPosGo = tvContentPosGo;
    this.tvGoPoint = tvGoPoint;
    this.tvTodayFlowCount = tvTodayFlowCount;
    this.tvTodayFlowDesc = tvTodayFlowDesc;
    this.verticalGuideline = verticalGuideline;
    this.videoContainerBottom = videoContainerBottom;
    this.videoContainerBottomZoomIn = videoContainerBottomZoomIn;
    this.videoRobotPlayView = videoRobotPlayView;
    this.videoRobotPlayViewAuxiliary = videoRobotPlayViewAuxiliary;
  }

  @Override
  @NonNull
  public SafeDrawerLayout getRoot() {
    // Returns the root captured at bind time without any lookup, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentRobotVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no LayoutParams from a parent
    // and the caller must add it to a tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies
    // LayoutParams, and the returned view is the layout root rather than the parent; the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.fragment_robot_video_play, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so the id checks there apply to freshly inflated trees as
    // well as to roots passed in directly.
    return bind(root);
  }

  @NonNull
  public static FragmentRobotVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, with id still holding the
    // resource id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in field order and stop at the first miss, so later ids are never checked. For
      // example, if con_player_use is absent, the three earlier views are found, id is left at
      // R.id.con_player_use, and the error names that entry.
      id = R.id.circle_control_view;
      // findChildViewById searches below rootView and yields null when no view carries the id.
      // Because the result is assigned to the declared type, a view of another class under this id
      // fails with ClassCastException rather than with the missing-id error.
      MyCircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      id = R.id.con_direction_indicator_view;
      DirectionIndicatorView conDirectionIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (conDirectionIndicatorView == null) {
        break missingId;
      }

      id = R.id.con_flow_info_windows;
      ConstraintLayout conFlowInfoWindows = ViewBindings.findChildViewById(rootView, id);
      if (conFlowInfoWindows == null) {
        break missingId;
      }

      id = R.id.con_player_use;
      ConstraintLayout conPlayerUse = ViewBindings.findChildViewById(rootView, id);
      if (conPlayerUse == null) {
        break missingId;
      }

      id = R.id.con_video_robot_view;
      ConstraintLayout conVideoRobotView = ViewBindings.findChildViewById(rootView, id);
      if (conVideoRobotView == null) {
        break missingId;
      }

      // The root stands in for this field instead of a child lookup. The cast throws
      // ClassCastException if bind is given a root of another class, and that happens before any
      // of the remaining ids are checked.
      SafeDrawerLayout drawerLayoutFilter = (SafeDrawerLayout) rootView;

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.im_stop_get_video;
      ImageView imStopGetVideo = ViewBindings.findChildViewById(rootView, id);
      if (imStopGetVideo == null) {
        break missingId;
      }

      id = R.id.iv_change_voice;
      ImageButton ivChangeVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeVoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light_state;
      ImageView ivLightState = ViewBindings.findChildViewById(rootView, id);
      if (ivLightState == null) {
        break missingId;
      }

      id = R.id.iv_map;
      CreateMapView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_open_more_video;
      ImageButton ivOpenMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMoreVideo == null) {
        break missingId;
      }

      id = R.id.iv_show_flow_info;
      ImageButton ivShowFlowInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFlowInfo == null) {
        break missingId;
      }

      id = R.id.lin_tips;
      LinearLayout linTips = ViewBindings.findChildViewById(rootView, id);
      if (linTips == null) {
        break missingId;
      }

      id = R.id.lin_tips_pos_go;
      LinearLayout linTipsPosGo = ViewBindings.findChildViewById(rootView, id);
      if (linTipsPosGo == null) {
        break missingId;
      }

      id = R.id.rec_pos_list_use;
      RecyclerView recPosListUse = ViewBindings.findChildViewById(rootView, id);
      if (recPosListUse == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_pos_go;
      AutoTextView tvContentPosGo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosGo == null) {
        break missingId;
      }

      id = R.id.tv_go_point;
      TextView tvGoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPoint == null) {
        break missingId;
      }

      id = R.id.tv_today_flow_count;
      TextView tvTodayFlowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFlowCount == null) {
        break missingId;
      }

      id = R.id.tv_today_flow_desc;
      TextView tvTodayFlowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFlowDesc == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.video_container_bottom;
      RelativeLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottom == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_zoom_in;
      ImageButton videoContainerBottomZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomZoomIn == null) {
        break missingId;
      }

      id = R.id.video_robot_play_view;
      WebRtcSfuPlayView videoRobotPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoRobotPlayView == null) {
        break missingId;
      }

      id = R.id.video_robot_play_view_auxiliary;
      WebRtcSfuPlayView videoRobotPlayViewAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (videoRobotPlayViewAuxiliary == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayoutFilter, to match the
      // constructor's parameter order.
      return new FragmentRobotVideoPlayBinding((SafeDrawerLayout) rootView, circleControlView,
          conDirectionIndicatorView, conFlowInfoWindows, conPlayerUse, conVideoRobotView,
          drawerLayoutFilter, horizontalGuideline, imStopGetVideo, ivChangeVoice, ivClose, ivLightState,
          ivMap, ivOpenMoreVideo, ivShowFlowInfo, linTips, linTipsPosGo, recPosListUse, tvContent,
          tvContentPosGo, tvGoPoint, tvTodayFlowCount, tvTodayFlowDesc, verticalGuideline,
          videoContainerBottom, videoContainerBottomZoomIn, videoRobotPlayView,
          videoRobotPlayViewAuxiliary);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
