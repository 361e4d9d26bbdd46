/*
 * Wraps the fragment_video layout. It either inflates that layout or takes a view tree that is
 * already inflated, finds each required child by resource id, and exposes the children as final
 * non-null fields, so callers reach the views without repeated findViewById calls. Both inflate
 * overloads end in bind, which does all lookups in one pass. bind then either returns a fully
 * populated instance through the private constructor or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout and also serves as
 * drawableLayout. The offline-play section is exposed as its own VideoPlayOfflineBinding object
 * rather than as a bare view.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.VideoLoadingView;
import com.dallalix.lib_video.widget.VideoPlayView;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScreenShotQuickView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.cruises.CircleControlView;
import com.teldatro.widget.cruises.CirclePtzView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so that code working with any binding can obtain the root through
 * getRoot(). Because the constructor is private, instances come only from the static inflate and
 * bind methods.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Private and read through getRoot(). It is held as a ConstraintLayout because bind casts the
   * view it is given to that type, so a root of any other class fails with a ClassCastException
   * inside bind before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and marked non-null. bind builds an instance only after every
   * lookup has returned a view, so callers can use the fields without null checks. They keep
   * references into the tree they were bound to for as long as this object is held.
   */
  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final ImageView bigLandscapeIv;

  @NonNull
  public final ImageView btnVideoAudio;

  @NonNull
  public final RelativeLayout circleControlRl;

  @NonNull
  public final CircleControlView circleControlView;

  @NonNull
  public final CircleControlView circleControlViewLand;

  @NonNull
  public final ImageView circleTurnLeftIv;

  @NonNull
  public final ImageView circleTurnRightIv;

  @NonNull
  public final ImageView closePtzIv;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final TextView deviceTv;

  /**
   * Receives the very same object as rootView (see bind). Changes made through this field, such as
   * visibility or padding, therefore affect the whole layout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout drawableLayout;

  @NonNull
  public final TextView indicatorRightTipTv;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final TextView indicatorTipTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llScreenLayout;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Declared as ImageView. bind checks the declared type, not the field name, against the class of
   * the view in the layout.
   */
  @NonNull
  public final ImageView presetMoreTv;

  @NonNull
  public final ScrollView presetScrollView;

  @NonNull
  public final TextView presetTv;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final ImageView quickIvTop;

  @NonNull
  public final RelativeLayout quickRl;

  @NonNull
  public final TextView recordDateTv;

  @NonNull
  public final TextView recordTimeFormatTv;

  @NonNull
  public final BorderTextView recordTimeSelectTv;

  @NonNull
  public final RecyclerView recycleChildLabel;

  @NonNull
  public final RecyclerView recycleLabel;

  @NonNull
  public final RecyclerView recyclePreset;

  @NonNull
  public final RecyclerView recycleScene;

  @NonNull
  public final RecyclerView recycleSceneBottom;

  @NonNull
  public final ImageView replayIv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final ConstraintLayout rlVideoPtz;

  @NonNull
  public final TextView scaleTv;

  @NonNull
  public final ScreenShotQuickView screenQuickView;

  /**
   * This NestedScrollView and presetScrollView, a plain ScrollView, are separate views found under
   * different ids. Keep the two apart when changing either one.
   */
  @NonNull
  public final NestedScrollView scrollPreset;

  @NonNull
  public final BorderTextView shopTv;

  @NonNull
  public final ImageView speakIv;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ScrollIndicatorView svStoreTabSelect;

  @NonNull
  public final Button testZoomDownBtn;

  @NonNull
  public final LinearLayout testZoomLayout;

  @NonNull
  public final Button testZoomUpBtn;

  @NonNull
  public final NoneScrollGridView textturePresetGrid;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final RelativeLayout videoAudioLayout;

  @NonNull
  public final RelativeLayout videoContainerBottom;

  /**
   * The videoContainerBottom fields mix types: picrec, resolution and speed are TextView, while
   * the others are ImageButton. If one of these controls changes class in the layout, both its
   * field and its local in bind must change with it.
   */
  @NonNull
  public final ImageButton videoContainerBottomPause;

  @NonNull
  public final TextView videoContainerBottomPicrec;

  @NonNull
  public final ImageButton videoContainerBottomQuickshot;

  @NonNull
  public final TextView videoContainerBottomResolution;

  @NonNull
  public final TextView videoContainerBottomSpeed;

  @NonNull
  public final ImageButton videoContainerBottomTalkback;

  @NonNull
  public final ImageButton videoContainerBottomVolume;

  @NonNull
  public final ImageButton videoContainerBottomZoomin;

  @NonNull
  public final LinearLayout videoContainerPtz;

  @NonNull
  public final FrameLayout videoDownloadLayout;

  @NonNull
  public final ImageButton videoHistoryBtn;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final LinearLayout videoLoadingView;

  @NonNull
  public final ImageButton videoMbPlay;

  @NonNull
  public final VideoPlayView videoPlPlayView;

  /**
   * Holds a nested binding, not a View. Views inside the offline-play section are reached through
   * that binding's own fields. bind builds it from the view found under
   * R.id.video_play_offline_layout.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  @NonNull
  public final TextView videoPtzSpeed;

  @NonNull
  public final ImageButton videoPtzSwitch;

  @NonNull
  public final ImageButton videoSpan;

  @NonNull
  public final ImageButton videoTempPhoto;

  @NonNull
  public final LottieAnimationView waveIv;

  @NonNull
  public final RelativeLayout waveRl;

  @NonNull
  public final TextView waveSecondTv;

  @NonNull
  public final CirclePtzView zoomPtzView;

  /**
   * Only bind calls this constructor. Its parameter order must match the argument list at the
   * return in bind. Many neighbouring parameters share a type, such as several ImageViews or
   * ImageButtons in a row, so a swapped pair would still compile but would wire fields to the
   * wrong views.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioIv,
      @NonNull ImageView bigLandscapeIv, @NonNull ImageView btnVideoAudio,
      @NonNull RelativeLayout circleControlRl, @NonNull CircleControlView circleControlView,
      @NonNull CircleControlView circleControlViewLand, @NonNull ImageView circleTurnLeftIv,
      @NonNull ImageView circleTurnRightIv, @NonNull ImageView closePtzIv,
      @NonNull DeviceCostView deviceCostView, @NonNull TextView deviceTv,
      @NonNull ConstraintLayout drawableLayout, @NonNull TextView indicatorRightTipTv,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull TextView indicatorTipTv,
      @NonNull ImageView ivClose, @NonNull ImageView ivFilter, @NonNull ImageView ivIcon,
      @NonNull ImageView ivScene, @NonNull LinearLayout llLabel,
      @NonNull LinearLayout llScreenLayout, @NonNull LinearLayout llTabLayout,
      @NonNull LinearLayout llTop, @NonNull ImageView presetMoreTv,
      @NonNull ScrollView presetScrollView, @NonNull TextView presetTv, @NonNull ImageView quickIv,
      @NonNull ImageView quickIvTop, @NonNull RelativeLayout quickRl,
      @NonNull TextView recordDateTv, @NonNull TextView recordTimeFormatTv,
      @NonNull BorderTextView recordTimeSelectTv, @NonNull RecyclerView recycleChildLabel,
      @NonNull RecyclerView recycleLabel, @NonNull RecyclerView recyclePreset,
      @NonNull RecyclerView recycleScene, @NonNull RecyclerView recycleSceneBottom,
      @NonNull ImageView replayIv, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlLabel,
      @NonNull ConstraintLayout rlVideoPtz, @NonNull TextView scaleTv,
      @NonNull ScreenShotQuickView screenQuickView, @NonNull NestedScrollView scrollPreset,
      @NonNull BorderTextView shopTv, @NonNull ImageView speakIv, @NonNull StateView stateview,
      @NonNull ConstraintLayout stepLayout, @NonNull ScrollIndicatorView svStoreTabSelect,
      @NonNull Button testZoomDownBtn, @NonNull LinearLayout testZoomLayout,
      @NonNull Button testZoomUpBtn, @NonNull NoneScrollGridView textturePresetGrid,
      @NonNull TextView tvDescribe, @NonNull TextView tvTitle, @NonNull TextView tvWaterMark,
      @NonNull RelativeLayout videoAudioLayout, @NonNull RelativeLayout videoContainerBottom,
      @NonNull ImageButton videoContainerBottomPause, @NonNull TextView videoContainerBottomPicrec,
      @NonNull ImageButton videoContainerBottomQuickshot,
      @NonNull TextView videoContainerBottomResolution, @NonNull TextView videoContainerBottomSpeed,
      @NonNull ImageButton videoContainerBottomTalkback,
      @NonNull ImageButton videoContainerBottomVolume,
      @NonNull ImageButton videoContainerBottomZoomin, @NonNull LinearLayout videoContainerPtz,
      @NonNull FrameLayout videoDownloadLayout, @NonNull ImageButton videoHistoryBtn,
      @NonNull RelativeLayout videoLayout, @NonNull VideoLoadingView videoLoading,
      @NonNull LinearLayout videoLoadingView, @NonNull ImageButton videoMbPlay,
      @NonNull VideoPlayView videoPlPlayView,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout, @NonNull TextView videoPtzSpeed,
      @NonNull ImageButton videoPtzSwitch, @NonNull ImageButton videoSpan,
      @NonNull ImageButton videoTempPhoto, @NonNull LottieAnimationView waveIv,
      @NonNull RelativeLayout waveRl, @NonNull TextView waveSecondTv,
      @NonNull CirclePtzView zoomPtzView) {
    // Plain assignments with no checks. Non-null values are guaranteed by the lookups in bind
    // before this runs, not here.
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.bigLandscapeIv = bigLandscapeIv;
    this.btnVideoAudio = btnVideoAudio;
    this.circleControlRl = circleControlRl;
    this.circleControlView = circleControlView;
    this.circleControlViewLand = circleControlViewLand;
    this.circleTurnLeftIv = circleTurnLeftIv;
    this.circleTurnRightIv = circleTurnRightIv;
    this.closePtzIv = closePtzIv;
    this.deviceCostView = deviceCostView;
    this.deviceTv = deviceTv;
    this.drawableLayout = drawableLayout;
    this.indicatorRightTipTv = indicatorRightTipTv;
    this.indicatorSeekBar = indicatorSeekBar;
    this.indicatorTipTv = indicatorTipTv;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.ivIcon = ivIcon;
    this.ivScene = ivScene;
    this.llLabel = llLabel;
    this.llScreenLayout = llScreenLayout;
    this.llTabLayout = llTabLayout;
    this.llTop = llTop;
    this.presetMoreTv = presetMoreTv;
    this.presetScrollView = presetScrollView;
    this.presetTv = presetTv;
    this.quickIv = quickIv;
    this.quickIvTop = quickIvTop;
    this.quickRl = quickRl;
    this.recordDateTv = recordDateTv;
    this.recordTimeFormatTv = recordTimeFormatTv;
    this.recordTimeSelectTv = recordTimeSelectTv;
    this.recycleChildLabel = recycleChildLabel;
    this.recycleLabel = recycleLabel;
    this.recyclePreset = recyclePreset;
    this.recycleScene = recycleScene;
    this.recycleSceneBottom = recycleSceneBottom;
    this.replayIv = replayIv;
    this.rlBottom = rlBottom;
    this.rlChange = rlChange;
    this.rlLabel = rlLabel;
    this.rlVideoPtz = rlVideoPtz;
    this.scaleTv = scaleTv;
    this.screenQuickView = screenQuickView;
    this.scrollPreset = scrollPreset;
    this.shopTv = shopTv;
    this.speakIv = speakIv;
    this.stateview = stateview;
    this.stepLayout = stepLayout;
    this.svStoreTabSelect = svStoreTabSelect;
    this.testZoomDownBtn = testZoomDownBtn;
    this.testZoomLayout = testZoomLayout;
    this.testZoomUpBtn = testZoomUpBtn;
    this.textturePresetGrid = textturePresetGrid;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
    this.videoAudioLayout = videoAudioLayout;
    this.videoContainerBottom = videoContainerBottom;
    this.videoContainerBottomPause = videoContainerBottomPause;
    this.videoContainerBottomPicrec = videoContainerBottomPicrec;
    this.videoContainerBottomQuickshot = videoContainerBottomQuickshot;
    this.videoContainerBottomResolution = videoContainerBottomResolution;
    this.videoContainerBottomSpeed = videoContainerBottomSpeed;
    this.videoContainerBottomTalkback = videoContainerBottomTalkback;
    this.videoContainerBottomVolume = videoContainerBottomVolume;
    this.videoContainerBottomZoomin = videoContainerBottomZoomin;
    this.videoContainerPtz = videoContainerPtz;
    this.videoDownloadLayout = videoDownloadLayout;
    this.videoHistoryBtn = videoHistoryBtn;
    this.videoLayout = videoLayout;
    this.videoLoading = videoLoading;
    this.videoLoadingView = videoLoadingView;
    this.videoMbPlay = videoMbPlay;
    this.videoPlPlayView = videoPlPlayView;
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
    this.videoPtzSpeed = videoPtzSpeed;
    this.videoPtzSwitch = videoPtzSwitch;
    this.videoSpan = videoSpan;
    this.videoTempPhoto = videoTempPhoto;
    this.waveIv = waveIv;
    this.waveRl = waveRl;
    this.waveSecondTv = waveSecondTv;
    this.zoomPtzView = zoomPtzView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. When inflate was called with
   * attachToParent true, this is the view that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout_ attributes from the XML
   * are not turned into layout params. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The null parent is harmless
    // there only because attachToParent is false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so that layout params matching
   * the parent's type are built from the XML. Attaching is left to this method. If attachToParent
   * is true, parent must be non-null; otherwise the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater.inflate would
    // return the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // The test comes after inflation, so both paths inflate identically and differ only in whether
    // the root gains a parent.
    if (attachToParent) {
      // addView(View) places the root as the parent's last child. It keeps the layout params built
      // during inflation, because it generates default params only when a view has none.
      parent.addView(root);
    }
    // If a required view is missing, the exception from bind propagates out of inflate. In the
    // attach case the root has already been added to the parent by that point.
    return bind(root);
  }

  /**
   * Accepts a tree inflated from fragment_video by any means. The root must be a ConstraintLayout,
   * because it is cast both when taken as drawableLayout and when passed to the constructor. Every
   * other view is searched for below the root.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A labeled block: break missingId leaves the block and skips the return at its end, so
    // control reaches the code after the block with id still holding the value assigned just
    // before the failed lookup. The String named missingId after the block does not clash with
    // this label, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the view that was not
      // found. For example, if audio_iv is present but big_landscape_iv is absent, id holds
      // R.id.big_landscape_iv when the break runs, and the error message names that id.
      id = R.id.audio_iv;
      // findChildViewById returns its result typed as the variable it is assigned to, without
      // checking the view's actual class. If a view with this id exists but is not an ImageView, a
      // ClassCastException is thrown here instead of the missing-view error. If rootView is not a
      // ViewGroup, the library returns null and this first lookup already fails.
      ImageView audioIv = ViewBindings.findChildViewById(rootView, id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.big_landscape_iv;
      ImageView bigLandscapeIv = ViewBindings.findChildViewById(rootView, id);
      if (bigLandscapeIv == null) {
        break missingId;
      }

      id = R.id.btn_video_audio;
      ImageView btnVideoAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoAudio == null) {
        break missingId;
      }

      id = R.id.circle_control_rl;
      RelativeLayout circleControlRl = ViewBindings.findChildViewById(rootView, id);
      if (circleControlRl == null) {
        break missingId;
      }

      id = R.id.circle_control_view;
      CircleControlView circleControlView = ViewBindings.findChildViewById(rootView, id);
      if (circleControlView == null) {
        break missingId;
      }

      // Both circle control views are required under separate ids. Whatever version of
      // fragment_video is inflated must contain both, or bind fails here.
      id = R.id.circle_control_view_land;
      CircleControlView circleControlViewLand = ViewBindings.findChildViewById(rootView, id);
      if (circleControlViewLand == null) {
        break missingId;
      }

      id = R.id.circle_turn_left_iv;
      ImageView circleTurnLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeftIv == null) {
        break missingId;
      }

      id = R.id.circle_turn_right_iv;
      ImageView circleTurnRightIv = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRightIv == null) {
        break missingId;
      }

      id = R.id.close_ptz_iv;
      ImageView closePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (closePtzIv == null) {
        break missingId;
      }

      id = R.id.device_cost_view;
      DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCostView == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      // The root itself is used as drawableLayout instead of being looked up, because
      // findChildViewById only searches below the root and could never return it. No null check is
      // needed here, but a root of another class throws a ClassCastException at this cast.
      ConstraintLayout drawableLayout = (ConstraintLayout) rootView;

      id = R.id.indicator_right_tip_tv;
      TextView indicatorRightTipTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRightTipTv == null) {
        break missingId;
      }

      id = R.id.indicator_seek_bar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.indicator_tip_tv;
      TextView indicatorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTipTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_scene;
      ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_screen_layout;
      LinearLayout llScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.preset_more_tv;
      ImageView presetMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (presetMoreTv == null) {
        break missingId;
      }

      id = R.id.preset_scroll_view;
      ScrollView presetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (presetScrollView == null) {
        break missingId;
      }

      id = R.id.preset_tv;
      TextView presetTv = ViewBindings.findChildViewById(rootView, id);
      if (presetTv == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_iv_top;
      ImageView quickIvTop = ViewBindings.findChildViewById(rootView, id);
      if (quickIvTop == null) {
        break missingId;
      }

      id = R.id.quick_rl;
      RelativeLayout quickRl = ViewBindings.findChildViewById(rootView, id);
      if (quickRl == null) {
        break missingId;
      }

      id = R.id.record_date_tv;
      TextView recordDateTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDateTv == null) {
        break missingId;
      }

      id = R.id.record_time_format_tv;
      TextView recordTimeFormatTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeFormatTv == null) {
        break missingId;
      }

      id = R.id.record_time_select_tv;
      // recordTimeSelectTv, and shopTv further down, are BorderTextView rather than plain
      // TextView. As with every lookup, the local's type must match the view's class in the
      // layout.
      BorderTextView recordTimeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeSelectTv == null) {
        break missingId;
      }

      id = R.id.recycle_child_label;
      // bind only finds the RecyclerViews. Adapters and layout managers are left for the caller to
      // set.
      RecyclerView recycleChildLabel = ViewBindings.findChildViewById(rootView, id);
      if (recycleChildLabel == null) {
        break missingId;
      }

      id = R.id.recycle_label;
      RecyclerView recycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (recycleLabel == null) {
        break missingId;
      }

      id = R.id.recycle_preset;
      RecyclerView recyclePreset = ViewBindings.findChildViewById(rootView, id);
      if (recyclePreset == null) {
        break missingId;
      }

      id = R.id.recycle_scene;
      RecyclerView recycleScene = ViewBindings.findChildViewById(rootView, id);
      if (recycleScene == null) {
        break missingId;
      }

      id = R.id.recycle_scene_bottom;
      RecyclerView recycleSceneBottom = ViewBindings.findChildViewById(rootView, id);
      if (recycleSceneBottom == null) {
        break missingId;
      }

      id = R.id.replay_iv;
      ImageView replayIv = ViewBindings.findChildViewById(rootView, id);
      if (replayIv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_change;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_video_ptz;
      ConstraintLayout rlVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPtz == null) {
        break missingId;
      }

      id = R.id.scale_tv;
      TextView scaleTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTv == null) {
        break missingId;
      }

      id = R.id.screen_quick_view;
      ScreenShotQuickView screenQuickView = ViewBindings.findChildViewById(rootView, id);
      if (screenQuickView == null) {
        break missingId;
      }

      id = R.id.scroll_preset;
      NestedScrollView scrollPreset = ViewBindings.findChildViewById(rootView, id);
      if (scrollPreset == null) {
        break missingId;
      }

      id = R.id.shop_tv;
      BorderTextView shopTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTv == null) {
        break missingId;
      }

      id = R.id.speak_iv;
      ImageView speakIv = ViewBindings.findChildViewById(rootView, id);
      if (speakIv == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.sv_store_tab_select;
      ScrollIndicatorView svStoreTabSelect = ViewBindings.findChildViewById(rootView, id);
      if (svStoreTabSelect == null) {
        break missingId;
      }

      // Like every other id here, these buttons and their layout are required. Removing them from
      // the layout makes bind fail even if no caller touches the fields.
      id = R.id.test_zoom_down_btn;
      Button testZoomDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (testZoomDownBtn == null) {
        break missingId;
      }

      id = R.id.test_zoom_layout;
      LinearLayout testZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (testZoomLayout == null) {
        break missingId;
      }

      id = R.id.test_zoom_up_btn;
      Button testZoomUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (testZoomUpBtn == null) {
        break missingId;
      }

      id = R.id.textture_preset_grid;
      NoneScrollGridView textturePresetGrid = ViewBindings.findChildViewById(rootView, id);
      if (textturePresetGrid == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.video_audio_layout;
      RelativeLayout videoAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAudioLayout == null) {
        break missingId;
      }

      id = R.id.video_container_bottom;
      RelativeLayout videoContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottom == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_pause;
      ImageButton videoContainerBottomPause = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomPause == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_picrec;
      TextView videoContainerBottomPicrec = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomPicrec == null) {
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
      TextView videoContainerBottomSpeed = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_container_ptz;
      LinearLayout videoContainerPtz = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerPtz == null) {
        break missingId;
      }

      id = R.id.video_download_layout;
      FrameLayout videoDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDownloadLayout == null) {
        break missingId;
      }

      id = R.id.video_history_btn;
      ImageButton videoHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoHistoryBtn == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_loading;
      // videoLoading, a VideoLoadingView, and videoLoadingView, a LinearLayout, are different
      // views under different ids. The field whose name ends in View is the LinearLayout.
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

      // Typed as a plain View because this object keeps only the nested binding built from it, not
      // the view itself.
      id = R.id.video_play_offline_layout;
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null. Any
      // exception it throws is not caught here and propagates out of this bind as well.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      id = R.id.video_ptz_speed;
      TextView videoPtzSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoPtzSpeed == null) {
        break missingId;
      }

      id = R.id.video_ptz_switch;
      ImageButton videoPtzSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoPtzSwitch == null) {
        break missingId;
      }

      id = R.id.video_span;
      ImageButton videoSpan = ViewBindings.findChildViewById(rootView, id);
      if (videoSpan == null) {
        break missingId;
      }

      id = R.id.video_temp_photo;
      ImageButton videoTempPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoTempPhoto == null) {
        break missingId;
      }

      id = R.id.wave_iv;
      // bind only finds this animation view. It does not configure it or start playback.
      LottieAnimationView waveIv = ViewBindings.findChildViewById(rootView, id);
      if (waveIv == null) {
        break missingId;
      }

      id = R.id.wave_rl;
      RelativeLayout waveRl = ViewBindings.findChildViewById(rootView, id);
      if (waveRl == null) {
        break missingId;
      }

      id = R.id.wave_second_tv;
      TextView waveSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (waveSecondTv == null) {
        break missingId;
      }

      id = R.id.zoom_ptz_view;
      // This is the last lookup. Once it passes, every required view has been found and the return
      // below runs.
      CirclePtzView zoomPtzView = ViewBindings.findChildViewById(rootView, id);
      if (zoomPtzView == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameter list. (ConstraintLayout) rootView
      // fills the root slot, and drawableLayout refers to the same object, so getRoot() and
      // drawableLayout are identical. binding_videoPlayOfflineLayout is passed in place of the raw
      // view.
      return new FragmentVideoBinding((ConstraintLayout) rootView, audioIv, bigLandscapeIv,
          btnVideoAudio, circleControlRl, circleControlView, circleControlViewLand,
          circleTurnLeftIv, circleTurnRightIv, closePtzIv, deviceCostView, deviceTv, drawableLayout,
          indicatorRightTipTv, indicatorSeekBar, indicatorTipTv, ivClose, ivFilter, ivIcon, ivScene,
          llLabel, llScreenLayout, llTabLayout, llTop, presetMoreTv, presetScrollView, presetTv,
          quickIv, quickIvTop, quickRl, recordDateTv, recordTimeFormatTv, recordTimeSelectTv,
          recycleChildLabel, recycleLabel, recyclePreset, recycleScene, recycleSceneBottom,
          replayIv, rlBottom, rlChange, rlLabel, rlVideoPtz, scaleTv, screenQuickView, scrollPreset,
          shopTv, speakIv, stateview, stepLayout, svStoreTabSelect, testZoomDownBtn, testZoomLayout,
          testZoomUpBtn, textturePresetGrid, tvDescribe, tvTitle, tvWaterMark, videoAudioLayout,
          videoContainerBottom, videoContainerBottomPause, videoContainerBottomPicrec,
          videoContainerBottomQuickshot, videoContainerBottomResolution, videoContainerBottomSpeed,
          videoContainerBottomTalkback, videoContainerBottomVolume, videoContainerBottomZoomin,
          videoContainerPtz, videoDownloadLayout, videoHistoryBtn, videoLayout, videoLoading,
          videoLoadingView, videoMbPlay, videoPlPlayView, binding_videoPlayOfflineLayout,
          videoPtzSpeed, videoPtzSwitch, videoSpan, videoTempPhoto, waveIv, waveRl, waveSecondTv,
          zoomPtzView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a
    // "package:type/entry" string; for example, a missing device_tv yields
    // "<package>:id/device_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate get either a complete
    // binding or an exception. Only the first missing id in lookup order is reported and the later
    // ones are never checked, so restoring one view may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
