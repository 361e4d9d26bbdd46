/*
 * Binds the activity_store_video_list layout, whose root is a ConstraintLayout, to seven typed
 * child fields. Either inflate overload passes the root to bind. bind checks each child by id in
 * turn and builds the binding only when all seven exist, otherwise throwing with the first missing
 * id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind can create instances, and the seven view references stay fixed once it returns.
 */
public final class ActivityStoreVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPageModeChange;

  @NonNull
  public final LinearLayout linDescScene;

  @NonNull
  public final RecyclerView recVideoList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvReviewAll;

  @NonNull
  public final TextView tvSceneCount;

  @NonNull
  public final TextView tvSceneName;

  private ActivityStoreVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imPageModeChange, @NonNull LinearLayout linDescScene,
      @NonNull RecyclerView recVideoList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvReviewAll, @NonNull TextView tvSceneCount, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imPageModeChange = imPageModeChange;
    this.linDescScene = linDescScene;
    this.recVideoList = recVideoList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvReviewAll = tvReviewAll;
    this.tvSceneCount = tvSceneCount;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies LayoutParams for the root. Attaching happens just
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_store_video_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // The lookups run in field order. Example: if im_page_mode_change is present but
    // lin_desc_scene is not, id holds lin_desc_scene when the break leaves the block, and the
    // later lookups never run.
    missingId: {
      id = R.id.im_page_mode_change;
      ImageView imPageModeChange = ViewBindings.findChildViewById(rootView, id);
      if (imPageModeChange == null) {
        break missingId;
      }

      id = R.id.lin_desc_scene;
      LinearLayout linDescScene = ViewBindings.findChildViewById(rootView, id);
      if (linDescScene == null) {
        break missingId;
      }

      id = R.id.rec_video_List;
      RecyclerView recVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recVideoList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // A SmartRefreshLayout with this id must exist below the root; the lookup never matches the
      // root itself.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_review_all;
      TextView tvReviewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAll == null) {
        break missingId;
      }

      id = R.id.tv_scene_count;
      TextView tvSceneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCount == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after every child has been found. A root
      // of another class throws ClassCastException.
      return new ActivityStoreVideoListBinding((ConstraintLayout) rootView, imPageModeChange,
          linDescScene, recVideoList, smartRefreshLayout, tvReviewAll, tvSceneCount, tvSceneName);
    }
    // The absent id is turned into its resource name for the message, so the failure names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
