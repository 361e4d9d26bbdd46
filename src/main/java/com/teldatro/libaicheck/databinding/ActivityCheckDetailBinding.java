/*
 * Holds typed references to the views of the activity_check_detail layout, whose root is a
 * ConstraintLayout. Callers get an instance by inflating that layout through either inflate
 * overload or by passing an existing root to bind. bind resolves twenty-five required children one
 * by one in a fixed order, wraps the toolbar child in its own ViewAicheckToolbarBinding, and only
 * then calls the private constructor. The first child that cannot be found stops the sequence and
 * produces a NullPointerException carrying that child's resource name, so no instance ever exists
 * with a null field.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.libaicheck.R;

public final class ActivityCheckDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; all other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivDetailAiAvatar;

  /**
   * The five star images are separate required views bound to IDs iv_detail_star_1 through
   * iv_detail_star_5, in that order, to fields Star1 through Star5; none is optional.
   */
  @NonNull
  public final ImageView ivDetailStar1;

  @NonNull
  public final ImageView ivDetailStar2;

  @NonNull
  public final ImageView ivDetailStar3;

  @NonNull
  public final ImageView ivDetailStar4;

  @NonNull
  public final ImageView ivDetailStar5;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ConstraintLayout because the lookup in bind assigns it to that type; a view of
   * another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutDetailAiSuggestion;

  @NonNull
  public final LinearLayout layoutDetailMarkedPhotos;

  @NonNull
  public final LinearLayout layoutDetailRatingInfo;

  /**
   * A Lottie animation view, looked up and required like the plain views.
   */
  @NonNull
  public final LottieAnimationView lottieAudioAnim;

  @NonNull
  public final RecyclerView rvDetailMarkedPhotos;

  @NonNull
  public final RecyclerView rvDetailSteps;

  @NonNull
  public final TextView tvDetailAiLoading;

  @NonNull
  public final TextView tvDetailAiSuggestion;

  @NonNull
  public final TextView tvDetailInspector;

  @NonNull
  public final TextView tvDetailMarkedPhotosCount;

  @NonNull
  public final TextView tvDetailRatingScore;

  @NonNull
  public final TextView tvDetailRoomNumber;

  @NonNull
  public final TextView tvDetailStore;

  @NonNull
  public final TextView tvDetailTime;

  /**
   * Held only as View, so it can be any view class in the layout without a cast failure.
   */
  @NonNull
  public final View viewDetailDivider;

  @NonNull
  public final View viewDetailMarkedDivider;

  /**
   * Nested binding for the included toolbar, built in bind from the found toolbar view.
   */
  @NonNull
  public final ViewAicheckToolbarBinding viewToolbar;

  /**
   * Only bind calls this, after all twenty-five child lookups succeeded, so every argument is
   * non-null.
   */
  private ActivityCheckDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKnow,
      @NonNull ImageView ivDetailAiAvatar, @NonNull ImageView ivDetailStar1,
      @NonNull ImageView ivDetailStar2, @NonNull ImageView ivDetailStar3,
      @NonNull ImageView ivDetailStar4, @NonNull ImageView ivDetailStar5, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutDetailAiSuggestion,
      @NonNull LinearLayout layoutDetailMarkedPhotos,
      @NonNull LinearLayout layoutDetailRatingInfo, @NonNull LottieAnimationView lottieAudioAnim,
      @NonNull RecyclerView rvDetailMarkedPhotos, @NonNull RecyclerView rvDetailSteps,
      @NonNull TextView tvDetailAiLoading, @NonNull TextView tvDetailAiSuggestion,
      @NonNull TextView tvDetailInspector, @NonNull TextView tvDetailMarkedPhotosCount,
      @NonNull TextView tvDetailRatingScore, @NonNull TextView tvDetailRoomNumber,
      @NonNull TextView tvDetailStore, @NonNull TextView tvDetailTime,
      @NonNull View viewDetailDivider, @NonNull View viewDetailMarkedDivider,
      @NonNull ViewAicheckToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivDetailAiAvatar = ivDetailAiAvatar;
    this.ivDetailStar1 = ivDetailStar1;
    this.ivDetailStar2 = ivDetailStar2;
    this.ivDetailStar3 = ivDetailStar3;
    this.ivDetailStar4 = ivDetailStar4;
    this.ivDetailStar5 = ivDetailStar5;
    this.ivIcon = ivIcon;
    this.layoutDetailAiSuggestion = layoutDetailAiSuggestion;
    this.layoutDetailMarkedPhotos = layoutDetailMarkedPhotos;
    this.layoutDetailRatingInfo = layoutDetailRatingInfo;
    this.lottieAudioAnim = lottieAudioAnim;
    this.rvDetailMarkedPhotos = rvDetailMarkedPhotos;
    this.rvDetailSteps = rvDetailSteps;
    this.tvDetailAiLoading = tvDetailAiLoading;
    this.tvDetailAiSuggestion = tvDetailAiSuggestion;
    this.tvDetailInspector = tvDetailInspector;
    this.tvDetailMarkedPhotosCount = tvDetailMarkedPhotosCount;
    this.tvDetailRatingScore = tvDetailRatingScore;
    this.tvDetailRoomNumber = tvDetailRoomNumber;
    this.tvDetailStore = tvDetailStore;
    this.tvDetailTime = tvDetailTime;
    this.viewDetailDivider = viewDetailDivider;
    this.viewDetailMarkedDivider = viewDetailMarkedDivider;
    this.viewToolbar = viewToolbar;
  }

  /**
   * Return type is narrowed to ConstraintLayout, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the layout is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_check_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout missing any required ID fails here rather than
    // in caller code.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; it is cast on construction and any
   * other root type throws ClassCastException.
   */
  @NonNull
  public static ActivityCheckDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.btn_know;
      // Each lookup searches the children of rootView for the ID; the generic result is cast to
      // the declared variable type, so a mismatched view class fails at this assignment.
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.iv_detail_ai_avatar;
      ImageView ivDetailAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailAiAvatar == null) {
        break missingId;
      }

      // The star lookups run in ascending order, so if several stars are missing the error names
      // the lowest-numbered one.
      id = R.id.iv_detail_star_1;
      ImageView ivDetailStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStar1 == null) {
        break missingId;
      }

      id = R.id.iv_detail_star_2;
      ImageView ivDetailStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStar2 == null) {
        break missingId;
      }

      id = R.id.iv_detail_star_3;
      ImageView ivDetailStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStar3 == null) {
        break missingId;
      }

      id = R.id.iv_detail_star_4;
      ImageView ivDetailStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStar4 == null) {
        break missingId;
      }

      id = R.id.iv_detail_star_5;
      ImageView ivDetailStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailStar5 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout, a different container type from the LinearLayout lookups
      // that follow.
      id = R.id.layout_detail_ai_suggestion;
      ConstraintLayout layoutDetailAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailAiSuggestion == null) {
        break missingId;
      }

      id = R.id.layout_detail_marked_photos;
      LinearLayout layoutDetailMarkedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailMarkedPhotos == null) {
        break missingId;
      }

      id = R.id.layout_detail_rating_info;
      LinearLayout layoutDetailRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailRatingInfo == null) {
        break missingId;
      }

      // The animation view is required here as well; a layout without it cannot be bound at all.
      id = R.id.lottie_audio_anim;
      LottieAnimationView lottieAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudioAnim == null) {
        break missingId;
      }

      id = R.id.rv_detail_marked_photos;
      RecyclerView rvDetailMarkedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailMarkedPhotos == null) {
        break missingId;
      }

      id = R.id.rv_detail_steps;
      RecyclerView rvDetailSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailSteps == null) {
        break missingId;
      }

      id = R.id.tv_detail_ai_loading;
      TextView tvDetailAiLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAiLoading == null) {
        break missingId;
      }

      id = R.id.tv_detail_ai_suggestion;
      TextView tvDetailAiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAiSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_detail_inspector;
      TextView tvDetailInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInspector == null) {
        break missingId;
      }

      id = R.id.tv_detail_marked_photos_count;
      TextView tvDetailMarkedPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMarkedPhotosCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_rating_score;
      TextView tvDetailRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_detail_room_number;
      TextView tvDetailRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_detail_store;
      TextView tvDetailStore = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStore == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      // Both dividers are looked up as plain View, so only their presence is checked, not their
      // class.
      id = R.id.view_detail_divider;
      View viewDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailDivider == null) {
        break missingId;
      }

      id = R.id.view_detail_marked_divider;
      View viewDetailMarkedDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailMarkedDivider == null) {
        break missingId;
      }

      // The toolbar ID matches the one used by the completion screen binding; lookups are scoped
      // to this root, so the two layouts do not interfere.
      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding type before construction, so the
      // field holds that binding rather than the raw view.
      ViewAicheckToolbarBinding binding_viewToolbar = ViewAicheckToolbarBinding.bind(viewToolbar);

      // The cast here is where a root that is not a ConstraintLayout fails, after all child
      // lookups have already succeeded.
      return new ActivityCheckDetailBinding((ConstraintLayout) rootView, btnKnow, ivDetailAiAvatar,
          ivDetailStar1, ivDetailStar2, ivDetailStar3, ivDetailStar4, ivDetailStar5, ivIcon,
          layoutDetailAiSuggestion, layoutDetailMarkedPhotos, layoutDetailRatingInfo,
          lottieAudioAnim, rvDetailMarkedPhotos, rvDetailSteps, tvDetailAiLoading,
          tvDetailAiSuggestion, tvDetailInspector, tvDetailMarkedPhotosCount, tvDetailRatingScore,
          tvDetailRoomNumber, tvDetailStore, tvDetailTime, viewDetailDivider,
          viewDetailMarkedDivider, binding_viewToolbar);
    }
    // Reached only through a break, so id holds the first ID in lookup order that was null; for
    // example, if tv_detail_time is missing, the twenty-one lookups before it succeeded and the
    // message names tv_detail_time in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
