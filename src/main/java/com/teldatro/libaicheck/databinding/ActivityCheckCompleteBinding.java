/*
 * Holds typed references to the views of the activity_check_complete layout, whose root is a
 * LinearLayout, so callers avoid repeated view lookups. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up ten required child views by resource ID in a fixed
 * order and builds the immutable holder through the private constructor. The toolbar child is
 * wrapped by ViewAicheckToolbarBinding.bind instead of being stored as a raw view. If any required
 * view is absent, bind throws a NullPointerException naming the first missing ID rather than
 * returning a partial binding.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ActivityCheckCompleteBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; every public field is a descendant of it found in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompleteReturn;

  @NonNull
  public final ImageView ivPlayOverlay;

  @NonNull
  public final LinearLayout layoutMarkedPhotosCard;

  @NonNull
  public final RecyclerView rvMarkedPhotos;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TextView tvCompleteAccumulated;

  @NonNull
  public final TextView tvMarkedPhotosCount;

  @NonNull
  public final TextView tvNoVideoHint;

  @NonNull
  public final VideoView videoView;

  /**
   * Kept as a nested binding rather than a plain View, so toolbar children are reached through
   * this object.
   */
  @NonNull
  public final ViewAicheckToolbarBinding viewToolbar;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityCheckCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompleteReturn, @NonNull ImageView ivPlayOverlay,
      @NonNull LinearLayout layoutMarkedPhotosCard, @NonNull RecyclerView rvMarkedPhotos,
      @NonNull RecyclerView rvSteps, @NonNull TextView tvCompleteAccumulated,
      @NonNull TextView tvMarkedPhotosCount, @NonNull TextView tvNoVideoHint,
      @NonNull VideoView videoView, @NonNull ViewAicheckToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.btnCompleteReturn = btnCompleteReturn;
    this.ivPlayOverlay = ivPlayOverlay;
    this.layoutMarkedPhotosCard = layoutMarkedPhotosCard;
    this.rvMarkedPhotos = rvMarkedPhotos;
    this.rvSteps = rvSteps;
    this.tvCompleteAccumulated = tvCompleteAccumulated;
    this.tvMarkedPhotosCount = tvMarkedPhotosCount;
    this.tvNoVideoHint = tvNoVideoHint;
    this.videoView = videoView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityCheckCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent used only for the inflate call, and then
   * added by hand when attachToParent is true; parent must be non-null in that case because
   * addView is called on it.
   */
  @NonNull
  public static ActivityCheckCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the fresh root, so a layout lacking any required ID fails here instead
    // of later in the caller.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, since it is cast on construction and
   * any other type throws ClassCastException.
   */
  @NonNull
  public static ActivityCheckCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource ID.
    int id;
    missingId: {
      id = R.id.btn_complete_return;
      // Searches the children of rootView for the ID; the declared variable type fixes the cast of
      // the result.
      Button btnCompleteReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteReturn == null) {
        break missingId;
      }

      id = R.id.iv_play_overlay;
      ImageView ivPlayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOverlay == null) {
        break missingId;
      }

      id = R.id.layout_marked_photos_card;
      LinearLayout layoutMarkedPhotosCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkedPhotosCard == null) {
        break missingId;
      }

      id = R.id.rv_marked_photos;
      RecyclerView rvMarkedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvMarkedPhotos == null) {
        break missingId;
      }

      id = R.id.rv_steps;
      RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tv_complete_accumulated;
      TextView tvCompleteAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAccumulated == null) {
        break missingId;
      }

      id = R.id.tv_marked_photos_count;
      TextView tvMarkedPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkedPhotosCount == null) {
        break missingId;
      }

      id = R.id.tv_no_video_hint;
      TextView tvNoVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideoHint == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ViewAicheckToolbarBinding binding_viewToolbar = ViewAicheckToolbarBinding.bind(viewToolbar);

      return new ActivityCheckCompleteBinding((LinearLayout) rootView, btnCompleteReturn,
          ivPlayOverlay, layoutMarkedPhotosCard, rvMarkedPhotos, rvSteps, tvCompleteAccumulated,
          tvMarkedPhotosCount, tvNoVideoHint, videoView, binding_viewToolbar);
    }
    // Reached only through a break, so id still holds the first ID in lookup order that came back
    // null; for example, if rv_steps is absent, the four lookups before it succeeded and the
    // message names rv_steps in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
