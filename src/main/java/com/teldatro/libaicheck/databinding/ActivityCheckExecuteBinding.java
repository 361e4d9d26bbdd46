/*
 * Inflates the R.layout.activity_check_execute layout and resolves its child views into typed
 * public final fields. The layout holds a camera preview, capture, flash, voice and camera-switch
 * controls, a photo thumbnail, sub-step and reference-photo lists, and top and bottom bars. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance comes from a successful lookup of all required views. If any required view is absent,
 * bind throws instead of returning a partly filled binding. The object keeps no mutable state, so
 * it can be held for the screen's lifetime and read from any field after construction.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ActivityCheckExecuteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with the ConstraintLayout
   * type so callers can pass it straight to setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBottomMark;

  @NonNull
  public final Button btnBottomNext;

  @NonNull
  public final ImageView btnCapturePhoto;

  @NonNull
  public final FrameLayout btnFlashToggle;

  @NonNull
  public final FrameLayout btnSwitchCamera;

  @NonNull
  public final LinearLayout btnTopExit;

  @NonNull
  public final TextView btnTopNa;

  @NonNull
  public final TextView btnTopPrev;

  @NonNull
  public final FrameLayout btnVoiceToggle;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final CardView cardPhotoThumbnailContainer;

  @NonNull
  public final ImageView ivDragChevron;

  @NonNull
  public final ImageView ivFlashIcon;

  @NonNull
  public final ImageView ivPhotoThumbnail;

  @NonNull
  public final ImageView ivPhotoThumbnailCornerMark;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final LinearLayout layoutBadgeContainer;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final FrameLayout layoutCameraArea;

  @NonNull
  public final LinearLayout layoutCameraFallback;

  @NonNull
  public final FrameLayout layoutCaptureFrame;

  @NonNull
  public final FrameLayout layoutDragHandle;

  /**
   * Not found by id lookup; bind assigns it the root view itself, so this field and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutExecuteRoot;

  @NonNull
  public final FrameLayout layoutPhotoThumbnailContainer;

  @NonNull
  public final LinearLayout layoutRecordingIndicator;

  @NonNull
  public final LinearLayout layoutSubStepsContainer;

  @NonNull
  public final LinearLayout layoutTaskCard;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvRefPhotos;

  @NonNull
  public final ScrollView scrollSubSteps;

  @NonNull
  public final TextView tvMainCheckTitle;

  /**
   * Declared as a plain View rather than a TextView, so callers need their own cast to use text
   * methods on it.
   */
  @NonNull
  public final View tvNoPhotosHint;

  @NonNull
  public final TextView tvPhotoBadge;

  @NonNull
  public final TextView tvRecordingDuration;

  @NonNull
  public final TextView tvStepImportantBadge;

  @NonNull
  public final TextView tvStepIndexBadge;

  @NonNull
  public final View viewRecordingDot;

  private ActivityCheckExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBottomMark, @NonNull Button btnBottomNext,
      @NonNull ImageView btnCapturePhoto, @NonNull FrameLayout btnFlashToggle,
      @NonNull FrameLayout btnSwitchCamera, @NonNull LinearLayout btnTopExit,
      @NonNull TextView btnTopNa, @NonNull TextView btnTopPrev, @NonNull FrameLayout btnVoiceToggle,
      @NonNull PreviewView cameraPreview, @NonNull CardView cardPhotoThumbnailContainer,
      @NonNull ImageView ivDragChevron, @NonNull ImageView ivFlashIcon,
      @NonNull ImageView ivPhotoThumbnail, @NonNull ImageView ivPhotoThumbnailCornerMark,
      @NonNull ImageView ivVoiceIcon, @NonNull LinearLayout layoutBadgeContainer,
      @NonNull LinearLayout layoutBottomBar, @NonNull FrameLayout layoutCameraArea,
      @NonNull LinearLayout layoutCameraFallback, @NonNull FrameLayout layoutCaptureFrame,
      @NonNull FrameLayout layoutDragHandle, @NonNull ConstraintLayout layoutExecuteRoot,
      @NonNull FrameLayout layoutPhotoThumbnailContainer,
      @NonNull LinearLayout layoutRecordingIndicator, @NonNull LinearLayout layoutSubStepsContainer,
      @NonNull LinearLayout layoutTaskCard, @NonNull ConstraintLayout layoutTopBar,
      @NonNull RecyclerView rvRefPhotos, @NonNull ScrollView scrollSubSteps,
      @NonNull TextView tvMainCheckTitle, @NonNull View tvNoPhotosHint,
      @NonNull TextView tvPhotoBadge, @NonNull TextView tvRecordingDuration,
      @NonNull TextView tvStepImportantBadge, @NonNull TextView tvStepIndexBadge,
      @NonNull View viewRecordingDot) {
    this.rootView = rootView;
    this.btnBottomMark = btnBottomMark;
    this.btnBottomNext = btnBottomNext;
    this.btnCapturePhoto = btnCapturePhoto;
    this.btnFlashToggle = btnFlashToggle;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTopExit = btnTopExit;
    this.btnTopNa = btnTopNa;
    this.btnTopPrev = btnTopPrev;
    this.btnVoiceToggle = btnVoiceToggle;
    this.cameraPreview = cameraPreview;
    this.cardPhotoThumbnailContainer = cardPhotoThumbnailContainer;
    this.ivDragChevron = ivDragChevron;
    this.ivFlashIcon = ivFlashIcon;
    this.ivPhotoThumbnail = ivPhotoThumbnail;
    this.ivPhotoThumbnailCornerMark = ivPhotoThumbnailCornerMark;
    this.ivVoiceIcon = ivVoiceIcon;
    this.layoutBadgeContainer = layoutBadgeContainer;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutCameraArea = layoutCameraArea;
    this.layoutCameraFallback = layoutCameraFallback;
    this.layoutCaptureFrame = layoutCaptureFrame;
    this.layoutDragHandle = layoutDragHandle;
    this.layoutExecuteRoot = layoutExecuteRoot;
    this.layoutPhotoThumbnailContainer = layoutPhotoThumbnailContainer;
    this.layoutRecordingIndicator = layoutRecordingIndicator;
    this.layoutSubStepsContainer = layoutSubStepsContainer;
    this.layoutTaskCard = layoutTaskCard;
    this.layoutTopBar = layoutTopBar;
    this.rvRefPhotos = rvRefPhotos;
    this.scrollSubSteps = scrollSubSteps;
    this.tvMainCheckTitle = tvMainCheckTitle;
    this.tvNoPhotosHint = tvNoPhotosHint;
    this.tvPhotoBadge = tvPhotoBadge;
    this.tvRecordingDuration = tvRecordingDuration;
    this.tvStepImportantBadge = tvStepImportantBadge;
    this.tvStepIndexBadge = tvStepIndexBadge;
    this.viewRecordingDot = viewRecordingDot;
  }

  /**
   * Satisfies the ViewBinding contract; the return type is narrowed from View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for activities: there is no parent, so the root gets no layout params from
   * one and is left detached for the caller to install.
   */
  @NonNull
  public static ActivityCheckExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root from it. It must be
   * non-null whenever attachToParent is true, because it is then dereferenced to add the view.
   */
  @NonNull
  public static ActivityCheckExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root itself rather
    // than the parent; bind needs that root for its id lookups and its root casts.
    View root = inflater.inflate(R.layout.activity_check_execute, parent, false);
    // Attachment is done by hand after inflation, so the same root View is used whether or not it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child causes bind to throw here, after the view may already have been added to
    // the parent.
    return bind(root);
  }

  /**
   * Works with any already-inflated root of this layout. Each view is resolved in a fixed order
   * and the first one absent stops the search; a root that is not a ConstraintLayout fails with
   * ClassCastException at the root cast.
   */
  @NonNull
  public static ActivityCheckExecuteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single failure exit: every failed lookup breaks out to the code
    // after the block, and only full success reaches the return inside it.
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // was not found; the error message after the block is built from it.
      id = R.id.btn_bottom_mark;
      // ViewBindings.findChildViewById searches beneath the root's children and never matches the
      // root itself. It returns null, not an exception, when nothing has the id or the root is not
      // a ViewGroup.
      LinearLayout btnBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomMark == null) {
        break missingId;
      }

      id = R.id.btn_bottom_next;
      Button btnBottomNext = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomNext == null) {
        break missingId;
      }

      id = R.id.btn_capture_photo;
      ImageView btnCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnCapturePhoto == null) {
        break missingId;
      }

      id = R.id.btn_flash_toggle;
      FrameLayout btnFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashToggle == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      FrameLayout btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_top_exit;
      LinearLayout btnTopExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTopExit == null) {
        break missingId;
      }

      id = R.id.btn_top_na;
      TextView btnTopNa = ViewBindings.findChildViewById(rootView, id);
      if (btnTopNa == null) {
        break missingId;
      }

      id = R.id.btn_top_prev;
      TextView btnTopPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnTopPrev == null) {
        break missingId;
      }

      id = R.id.btn_voice_toggle;
      FrameLayout btnVoiceToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceToggle == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so a view with this id that is not a
      // PreviewView fails with ClassCastException at this assignment rather than taking the
      // missing-view path.
      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.card_photo_thumbnail_container;
      CardView cardPhotoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotoThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.iv_drag_chevron;
      ImageView ivDragChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivDragChevron == null) {
        break missingId;
      }

      id = R.id.iv_flash_icon;
      ImageView ivFlashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo_thumbnail;
      ImageView ivPhotoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_photo_thumbnail_corner_mark;
      ImageView ivPhotoThumbnailCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoThumbnailCornerMark == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.layout_badge_container;
      LinearLayout layoutBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_camera_area;
      FrameLayout layoutCameraArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraArea == null) {
        break missingId;
      }

      id = R.id.layout_camera_fallback;
      LinearLayout layoutCameraFallback = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraFallback == null) {
        break missingId;
      }

      id = R.id.layout_capture_frame;
      FrameLayout layoutCaptureFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptureFrame == null) {
        break missingId;
      }

      id = R.id.layout_drag_handle;
      FrameLayout layoutDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragHandle == null) {
        break missingId;
      }

      // The root carries this id itself, and the child search cannot see the root, so it is taken
      // by cast instead of lookup. The variable id is left unchanged here, so a later failure
      // still reports the id of the view that actually failed.
      ConstraintLayout layoutExecuteRoot = (ConstraintLayout) rootView;

      id = R.id.layout_photo_thumbnail_container;
      FrameLayout layoutPhotoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.layout_recording_indicator;
      LinearLayout layoutRecordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordingIndicator == null) {
        break missingId;
      }

      id = R.id.layout_sub_steps_container;
      LinearLayout layoutSubStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubStepsContainer == null) {
        break missingId;
      }

      id = R.id.layout_task_card;
      LinearLayout layoutTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskCard == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // The same inferred cast applies: this id must resolve to a ConstraintLayout in this layout,
      // or the assignment throws ClassCastException.
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_ref_photos;
      RecyclerView rvRefPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvRefPhotos == null) {
        break missingId;
      }

      id = R.id.scroll_sub_steps;
      ScrollView scrollSubSteps = ViewBindings.findChildViewById(rootView, id);
      if (scrollSubSteps == null) {
        break missingId;
      }

      id = R.id.tv_main_check_title;
      TextView tvMainCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_photos_hint;
      // Resolved as a plain View, so any view class placed at this id in the layout passes this
      // step.
      View tvNoPhotosHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhotosHint == null) {
        break missingId;
      }

      id = R.id.tv_photo_badge;
      TextView tvPhotoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoBadge == null) {
        break missingId;
      }

      id = R.id.tv_recording_duration;
      TextView tvRecordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingDuration == null) {
        break missingId;
      }

      id = R.id.tv_step_important_badge;
      TextView tvStepImportantBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepImportantBadge == null) {
        break missingId;
      }

      id = R.id.tv_step_index_badge;
      TextView tvStepIndexBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStepIndexBadge == null) {
        break missingId;
      }

      id = R.id.view_recording_dot;
      View viewRecordingDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordingDot == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast repeats the one made for
      // layoutExecuteRoot.
      return new ActivityCheckExecuteBinding((ConstraintLayout) rootView, btnBottomMark,
          btnBottomNext, btnCapturePhoto, btnFlashToggle, btnSwitchCamera, btnTopExit, btnTopNa,
          btnTopPrev, btnVoiceToggle, cameraPreview, cardPhotoThumbnailContainer, ivDragChevron,
          ivFlashIcon, ivPhotoThumbnail, ivPhotoThumbnailCornerMark, ivVoiceIcon,
          layoutBadgeContainer, layoutBottomBar, layoutCameraArea, layoutCameraFallback,
          layoutCaptureFrame, layoutDragHandle, layoutExecuteRoot, layoutPhotoThumbnailContainer,
          layoutRecordingIndicator, layoutSubStepsContainer, layoutTaskCard, layoutTopBar,
          rvRefPhotos, scrollSubSteps, tvMainCheckTitle, tvNoPhotosHint, tvPhotoBadge,
          tvRecordingDuration, tvStepImportantBadge, tvStepIndexBadge, viewRecordingDot);
    }
    // Runs only after a break, with id holding the first missing view's id. getResourceName turns
    // it into the package:type/entry form, for example
    // "com.teldatro.libaicheck:id/btn_capture_photo" when only the capture button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it; lookups after the failing one are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
