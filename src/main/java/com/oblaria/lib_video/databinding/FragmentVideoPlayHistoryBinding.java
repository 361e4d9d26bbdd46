/*
 * Binds the fragment_video_play_history layout to typed fields, so callers reach its child views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each required child by ID, wraps the offline sub-layout in its own
 * VideoPlayOfflineBinding, and passes everything to the private constructor. Because bind is the
 * only path to that constructor and it throws as soon as a required view is absent, a returned
 * instance holds a non-null reference in every field. The fields are public final and are not
 * reassigned after construction.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.VideoLoadingView;
import com.dallalix.lib_video.widget.VideoPlayView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.TAGImageView;

public final class FragmentVideoPlayHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind stores the same object under
   * videoContainerLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btAiFold;

  @NonNull
  public final BorderTextView btAiUnfold;

  @NonNull
  public final RecyclerView recycleAi;

  @NonNull
  public final RelativeLayout relateAiUnfold;

  @NonNull
  public final TAGImageView tagImageView;

  @NonNull
  public final ConstraintLayout videoContainerBottom;

  @NonNull
  public final ImageButton videoContainerBottomPause;

  @NonNull
  public final ImageButton videoContainerBottomQuickshot;

  @NonNull
  public final TextView videoContainerBottomResolution;

  @NonNull
  public final ImageView videoContainerBottomSpeed;

  @NonNull
  public final ImageButton videoContainerBottomTalkback;

  @NonNull
  public final ImageButton videoContainerBottomVolume;

  @NonNull
  public final ImageButton videoContainerBottomZoomin;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout videoContainerLayout;

  @NonNull
  public final ImageView videoIvBack;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final LinearLayout videoLoadingView;

  @NonNull
  public final ImageButton videoMbPlay;

  @NonNull
  public final VideoPlayView videoPlPlayView;

  /**
   * Holds a nested binding for the included offline layout rather than a raw view, so that
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  @NonNull
  public final TextView videoProgressTv;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final AppCompatCheckBox videoSpan;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * Private so that bind is the only way to create an instance, which is what lets every field be
   * declared non-null.
   */
  private FragmentVideoPlayHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btAiFold, @NonNull BorderTextView btAiUnfold,
      @NonNull RecyclerView recycleAi, @NonNull RelativeLayout relateAiUnfold,
      @NonNull TAGImageView tagImageView, @NonNull ConstraintLayout videoContainerBottom,
      @NonNull ImageButton videoContainerBottomPause,
      @NonNull ImageButton videoContainerBottomQuickshot,
      @NonNull TextView videoContainerBottomResolution, @NonNull ImageView videoContainerBottomSpeed,
      @NonNull ImageButton videoContainerBottomTalkback,
      @NonNull ImageButton videoContainerBottomVolume,
      @NonNull ImageButton videoContainerBottomZoomin,
      @NonNull RelativeLayout videoContainerLayout, @NonNull ImageView videoIvBack,
      @NonNull VideoLoadingView videoLoading, @NonNull LinearLayout videoLoadingView,
      @NonNull ImageButton videoMbPlay, @NonNull VideoPlayView videoPlPlayView,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout, @NonNull TextView videoProgressTv,
      @NonNull SeekBar videoSeekBar, @NonNull AppCompatCheckBox videoSpan,
      @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.btAiFold = btAiFold;
    this.btAiUnfold = btAiUnfold;
    this.recycleAi = recycleAi;
    this.relateAiUnfold = relateAiUnfold;
    this.tagImageView = tagImageView;
    this.videoContainerBottom = videoContainerBottom;
    this.videoContainerBottomPause = videoContainerBottomPause;
    this.videoContainerBottomQuickshot = videoContainerBottomQuickshot;
    this.videoContainerBottomResolution = videoContainerBottomResolution;
    this.videoContainerBottomSpeed = videoContainerBottomSpeed;
    this.videoContainerBottomTalkback = videoContainerBottomTalkback;
    this.videoContainerBottomVolume = videoContainerBottomVolume;
    this.videoContainerBottomZoomin = videoContainerBottomZoomin;
    this.videoContainerLayout = videoContainerLayout;
    this.videoIvBack = videoIvBack;
    this.videoLoading = videoLoading;
    this.videoLoadingView = videoLoadingView;
    this.videoMbPlay = videoMbPlay;
    this.videoPlPlayView = videoPlPlayView;
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    this.videoProgressTv = videoProgressTv;
    this.videoSeekBar = videoSeekBar;
    this.videoSpan = videoSpan;
    this.videoTimeTv = videoTimeTv;
  }

  /**
   * Returns the concrete RelativeLayout type instead of the plain View of the ViewBinding
   * interface, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the result is detached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentVideoPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using the parent only for layout parameters and attaches afterwards. A non-null
   * parent is required whenever attachToParent is true, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentVideoPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root rather
    // than the parent, which is what bind needs; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_video_play_history, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, stands in for the attach the inflater was told to skip;
      // without this branch the root would stay detached even when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children of an already inflated tree in a fixed order and fails fast on
   * the first one absent. It also works on a view inflated elsewhere, as long as its root is a
   * RelativeLayout with these IDs below it.
   */
  @NonNull
  public static FragmentVideoPlayHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // The labeled block gives every failed lookup a single exit: each check breaks out with id
    // still set to the resource it was searching for, and only a full pass reaches the return.
    // Example: if video_iv_back is missing, id holds R.id.video_iv_back when the break lands, so
    // the message names that view.
    missingId: {
      id = R.id.bt_ai_fold;
      // Each later lookup runs only after the previous one succeeded, so the error reports the
      // first absent view in this order, not all of them.
      BorderTextView btAiFold = ViewBindings.findChildViewById(rootView, id);
      if (btAiFold == null) {
        break missingId;
      }

      id = R.id.bt_ai_unfold;
      BorderTextView btAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (btAiUnfold == null) {
        break missingId;
      }

      id = R.id.recycle_ai;
      RecyclerView recycleAi = ViewBindings.findChildViewById(rootView, id);
      if (recycleAi == null) {
        break missingId;
      }

      id = R.id.relate_ai_unfold;
      RelativeLayout relateAiUnfold = ViewBindings.findChildViewById(rootView, id);
      if (relateAiUnfold == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      TAGImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.video_container_bottom;
      ConstraintLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottom == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_pause;
      ImageButton videoContainerBottomPause = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomPause == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_quickshot;
      ImageButton videoContainerBottomQuickshot = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomQuickshot == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_resolution;
      TextView videoContainerBottomResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomResolution == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_speed;
      ImageView videoContainerBottomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomSpeed == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_talkback;
      ImageButton videoContainerBottomTalkback = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomTalkback == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_volume;
      ImageButton videoContainerBottomVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomVolume == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_zoomin;
      ImageButton videoContainerBottomZoomin = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomZoomin == null) {
        break missingId;
      }

      // The root itself fills this role, so it is taken by cast instead of a lookup and id is left
      // unchanged. A root that is not a RelativeLayout fails here with a ClassCastException before
      // any later view is checked.
      RelativeLayout videoContainerLayout = (RelativeLayout) rootView;

      id = R.id.video_iv_back;
      ImageView videoIvBack = ViewBindings.findChildViewById(rootView, id);
      if (videoIvBack == null) {
        break missingId;
      }

      id = R.id.video_loading;
      VideoLoadingView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      LinearLayout videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_mb_play;
      ImageButton videoMbPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoMbPlay == null) {
        break missingId;
      }

      id = R.id.video_pl_play_view;
      VideoPlayView videoPlPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlPlayView == null) {
        break missingId;
      }

      id = R.id.video_play_offline_layout;
      // Fetched as a plain View because it is the root of an included layout, then handed to
      // VideoPlayOfflineBinding.bind so the field gets a typed binding for that sub-layout.
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      id = R.id.video_progress_tv;
      TextView videoProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTv == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.video_span;
      AppCompatCheckBox videoSpan = ViewBindings.findChildViewById(rootView, id);
      if (videoSpan == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and videoContainerLayout end up as the same object.
      return new FragmentVideoPlayHistoryBinding((RelativeLayout) rootView, btAiFold, btAiUnfold,
          recycleAi, relateAiUnfold, tagImageView, videoContainerBottom,
          videoContainerBottomPause, videoContainerBottomQuickshot, videoContainerBottomResolution,
          videoContainerBottomSpeed, videoContainerBottomTalkback, videoContainerBottomVolume,
          videoContainerBottomZoomin, videoContainerLayout, videoIvBack, videoLoading,
          videoLoadingView, videoMbPlay, videoPlPlayView, binding_videoPlayOfflineLayout,
          videoProgressTv, videoSeekBar, videoSpan, videoTimeTv);
    }
    // Reached only through a break, where id was left at the failed lookup; getResourceName turns
    // that numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding surfaces here at bind time, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
