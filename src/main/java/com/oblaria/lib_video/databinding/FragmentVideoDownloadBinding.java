/*
 * Binds the views of the fragment_video_download layout into typed final fields, so callers reach
 * each widget without doing their own lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind looks up each
 * required id under the root in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws, naming the first id it could not find. One included sub-layout is
 * exposed as its own nested binding rather than as a plain view.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.VideoDownloadProgressView;
import com.teldatro.widget.BorderTextView;

import obrorex.yongxiang.com.timerulerslib.views.TimebarView;

/**
 * The constructor is private, so instances come only from bind. Each instance holds the root plus
 * one reference per required view, all set once and never reassigned.
 */
public final class FragmentVideoDownloadBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLiveIv;

  @NonNull
  public final BorderTextView btvTimeSelect;

  @NonNull
  public final BorderTextView btvTimeType;

  @NonNull
  public final BorderTextView cloudSwitchTv;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final ImageView ivCustomEvent;

  @NonNull
  public final TextView layoutVideoCurrentTime;

  @NonNull
  public final BorderTextView layoutVideoDate;

  /**
   * This holds a binding for the included layout rather than a view, and that binding's own fields
   * reach the widgets inside the include. bind builds it from the view found under
   * layout_video_download_layout.
   */
  @NonNull
  public final LayoutVideoDownloadBinding layoutVideoDownloadLayout;

  @NonNull
  public final VideoDownloadProgressView layoutVideoProgressView;

  @NonNull
  public final LinearLayout layoutVideoSelectTimeLayout;

  @NonNull
  public final RelativeLayout relateSpeechKeycode;

  @NonNull
  public final RecyclerView rvCustomEvent;

  @NonNull
  public final FrameLayout speechMoreLayout;

  @NonNull
  public final LinearLayout switchBgView;

  @NonNull
  public final TimebarView timeBarView;

  @NonNull
  public final TextView tvAiEvent;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvFlowEvent;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final ImageView videoEventModelIv;

  @NonNull
  public final ImageButton videoFastForwardBtn;

  @NonNull
  public final ImageButton videoRewindBtn;

  @NonNull
  public final ImageView videoTimeModelIv;

  @NonNull
  public final View viewAiEvent;

  @NonNull
  public final View viewFlowEvent;

  @NonNull
  public final View viewPos;

  /**
   * The constructor only stores its arguments. Every null check happens in bind before this runs,
   * which is why each field can carry the non-null annotation.
   */
  private FragmentVideoDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backLiveIv, @NonNull BorderTextView btvTimeSelect,
      @NonNull BorderTextView btvTimeType, @NonNull BorderTextView cloudSwitchTv,
      @NonNull RecyclerView eventsRecyclerView, @NonNull ImageView ivCustomEvent,
      @NonNull TextView layoutVideoCurrentTime, @NonNull BorderTextView layoutVideoDate,
      @NonNull LayoutVideoDownloadBinding layoutVideoDownloadLayout,
      @NonNull VideoDownloadProgressView layoutVideoProgressView,
      @NonNull LinearLayout layoutVideoSelectTimeLayout,
      @NonNull RelativeLayout relateSpeechKeycode, @NonNull RecyclerView rvCustomEvent,
      @NonNull FrameLayout speechMoreLayout, @NonNull LinearLayout switchBgView,
      @NonNull TimebarView timeBarView, @NonNull TextView tvAiEvent, @NonNull TextView tvEvents,
      @NonNull TextView tvFlowEvent, @NonNull TextView tvPos, @NonNull ImageView videoEventModelIv,
      @NonNull ImageButton videoFastForwardBtn, @NonNull ImageButton videoRewindBtn,
      @NonNull ImageView videoTimeModelIv, @NonNull View viewAiEvent,
      @NonNull View viewFlowEvent, @NonNull View viewPos) {
    this.rootView = rootView;
    this.backLiveIv = backLiveIv;
    this.btvTimeSelect = btvTimeSelect;
    this.btvTimeType = btvTimeType;
    this.cloudSwitchTv = cloudSwitchTv;
    this.eventsRecyclerView = eventsRecyclerView;
    this.ivCustomEvent = ivCustomEvent;
    this.layoutVideoCurrentTime = layoutVideoCurrentTime;
    this.layoutVideoDate = layoutVideoDate;
    this.layoutVideoDownloadLayout = layoutVideoDownloadLayout;
    this.layoutVideoProgressView = layoutVideoProgressView;
    this.layoutVideoSelectTimeLayout = layoutVideoSelectTimeLayout;
    this.relateSpeechKeycode = relateSpeechKeycode;
    this.rvCustomEvent = rvCustomEvent;
    this.speechMoreLayout = speechMoreLayout;
    this.switchBgView = switchBgView;
    this.timeBarView = timeBarView;
    this.tvAiEvent = tvAiEvent;
    this.tvEvents = tvEvents;
    this.tvFlowEvent = tvFlowEvent;
    this.tvPos = tvPos;
    this.videoEventModelIv = videoEventModelIv;
    this.videoFastForwardBtn = videoFastForwardBtn;
    this.videoRewindBtn = videoRewindBtn;
    this.videoTimeModelIv = videoTimeModelIv;
    this.viewAiEvent = viewAiEvent;
    this.viewFlowEvent = viewFlowEvent;
    this.viewPos = viewPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Attaching by hand afterwards means bind always receives the
    // layout's own root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. Because the checks run in a fixed order, only the first missing view is
    // reported. For example, if every view before tv_events is present and tv_events is not, id is
    // R.id.tv_events at the break and no later id is tried.
    missingId: {
      id = R.id.back_live_iv;
      // findChildViewById searches below rootView and returns null when the id is absent. The
      // result is assigned to the expected widget type, so a view of another type under this id
      // fails with ClassCastException.
      ImageView backLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (backLiveIv == null) {
        break missingId;
      }

      id = R.id.btv_time_select;
      BorderTextView btvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (btvTimeSelect == null) {
        break missingId;
      }

      id = R.id.btv_time_type;
      BorderTextView btvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (btvTimeType == null) {
        break missingId;
      }

      id = R.id.cloud_switch_tv;
      BorderTextView cloudSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSwitchTv == null) {
        break missingId;
      }

      id = R.id.events_recycler_view;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_custom_event;
      ImageView ivCustomEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomEvent == null) {
        break missingId;
      }

      id = R.id.layout_video_current_time;
      TextView layoutVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.layout_video_date;
      BorderTextView layoutVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDate == null) {
        break missingId;
      }

      id = R.id.layout_video_download_layout;
      // Only the include's root is needed here, so it is taken as a plain View; its typed children
      // are reached through the nested binding.
      View layoutVideoDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDownloadLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, so it runs before the lookups
      // below; anything it throws propagates out of this bind unchanged.
      LayoutVideoDownloadBinding binding_layoutVideoDownloadLayout = LayoutVideoDownloadBinding.bind(layoutVideoDownloadLayout);

      id = R.id.layout_video_progress_view;
      VideoDownloadProgressView layoutVideoProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoProgressView == null) {
        break missingId;
      }

      id = R.id.layout_video_select_time_layout;
      LinearLayout layoutVideoSelectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSelectTimeLayout == null) {
        break missingId;
      }

      id = R.id.relate_speech_keycode;
      RelativeLayout relateSpeechKeycode = ViewBindings.findChildViewById(rootView, id);
      if (relateSpeechKeycode == null) {
        break missingId;
      }

      id = R.id.rv_custom_event;
      RecyclerView rvCustomEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomEvent == null) {
        break missingId;
      }

      id = R.id.speech_more_layout;
      FrameLayout speechMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechMoreLayout == null) {
        break missingId;
      }

      id = R.id.switch_bg_view;
      LinearLayout switchBgView = ViewBindings.findChildViewById(rootView, id);
      if (switchBgView == null) {
        break missingId;
      }

      id = R.id.time_bar_view;
      // TimebarView comes from an external library, and its class must match the tag in the layout
      // for this assignment to succeed.
      TimebarView timeBarView = ViewBindings.findChildViewById(rootView, id);
      if (timeBarView == null) {
        break missingId;
      }

      id = R.id.tv_ai_event;
      TextView tvAiEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEvent == null) {
        break missingId;
      }

      id = R.id.tv_events;
      TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEvents == null) {
        break missingId;
      }

      id = R.id.tv_flow_event;
      TextView tvFlowEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowEvent == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.video_event_model_iv;
      ImageView videoEventModelIv = ViewBindings.findChildViewById(rootView, id);
      if (videoEventModelIv == null) {
        break missingId;
      }

      id = R.id.video_fast_forward_btn;
      ImageButton videoFastForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoFastForwardBtn == null) {
        break missingId;
      }

      id = R.id.video_rewind_btn;
      ImageButton videoRewindBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoRewindBtn == null) {
        break missingId;
      }

      id = R.id.video_time_model_iv;
      ImageView videoTimeModelIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeModelIv == null) {
        break missingId;
      }

      id = R.id.view_ai_event;
      View viewAiEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewAiEvent == null) {
        break missingId;
      }

      id = R.id.view_flow_event;
      View viewFlowEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowEvent == null) {
        break missingId;
      }

      id = R.id.view_pos;
      View viewPos = ViewBindings.findChildViewById(rootView, id);
      if (viewPos == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // RelativeLayout.
      return new FragmentVideoDownloadBinding((RelativeLayout) rootView, backLiveIv, btvTimeSelect,
          btvTimeType, cloudSwitchTv, eventsRecyclerView, ivCustomEvent, layoutVideoCurrentTime,
          layoutVideoDate, binding_layoutVideoDownloadLayout, layoutVideoProgressView,
          layoutVideoSelectTimeLayout, relateSpeechKeycode, rvCustomEvent, speechMoreLayout,
          switchBgView, timeBarView, tvAiEvent, tvEvents, tvFlowEvent, tvPos, videoEventModelIv,
          videoFastForwardBtn, videoRewindBtn, videoTimeModelIv, viewAiEvent, viewFlowEvent,
          viewPos);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a raw number. It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_pos gives a message that ends with id/tv_pos after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
