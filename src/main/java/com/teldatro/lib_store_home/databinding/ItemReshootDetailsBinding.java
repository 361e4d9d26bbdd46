/*
 * Wraps the item_reshoot_details layout, exposing three ImageViews, three RecyclerViews, four
 * TextViews and two plain Views as typed fields under a ConstraintLayout root. The inflate
 * overloads create the tree and end in bind, which resolves all twelve children by ID in field
 * order before calling the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, so a returned instance has every field set.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemReshootDetailsBinding implements ViewBinding {
  /**
   * Returned through getRoot; bind casts its argument to ConstraintLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCameraAlleyway;

  @NonNull
  public final ImageView ivCameraCheckstand;

  @NonNull
  public final ImageView ivCameraScene;

  /**
   * lineCheckstand and lineScene are typed as plain View, so any view class carrying these IDs
   * satisfies bind.
   */
  @NonNull
  public final View lineCheckstand;

  @NonNull
  public final View lineScene;

  /**
   * The RecyclerViews are only located here; nothing in this class configures them.
   */
  @NonNull
  public final RecyclerView ryAlleyway;

  @NonNull
  public final RecyclerView ryCheckstand;

  @NonNull
  public final RecyclerView ryScene;

  @NonNull
  public final TextView tvAlleywayName;

  @NonNull
  public final TextView tvCheckstandName;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in the same order bind finds them and stores them without checks.
   */
  private ItemReshootDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCameraAlleyway, @NonNull ImageView ivCameraCheckstand,
      @NonNull ImageView ivCameraScene, @NonNull View lineCheckstand, @NonNull View lineScene,
      @NonNull RecyclerView ryAlleyway, @NonNull RecyclerView ryCheckstand,
      @NonNull RecyclerView ryScene, @NonNull TextView tvAlleywayName,
      @NonNull TextView tvCheckstandName, @NonNull TextView tvSceneName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCameraAlleyway = ivCameraAlleyway;
    this.ivCameraCheckstand = ivCameraCheckstand;
    this.ivCameraScene = ivCameraScene;
    this.lineCheckstand = lineCheckstand;
    this.lineScene = lineScene;
    this.ryAlleyway = ryAlleyway;
    this.ryCheckstand = ryCheckstand;
    this.ryScene = ryScene;
    this.tvAlleywayName = tvAlleywayName;
    this.tvCheckstandName = tvCheckstandName;
    this.tvSceneName = tvSceneName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReshootDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReshootDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, not parent. A non-null parent still lends layout
    // params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_reshoot_details, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReshootDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    // Lookups follow field order, so when several views are missing, the one reported is whichever
    // comes first here.
    missingId: {
      id = R.id.iv_camera_alleyway;
      ImageView ivCameraAlleyway = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraAlleyway == null) {
        break missingId;
      }

      id = R.id.iv_camera_checkstand;
      ImageView ivCameraCheckstand = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraCheckstand == null) {
        break missingId;
      }

      id = R.id.iv_camera_scene;
      ImageView ivCameraScene = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraScene == null) {
        break missingId;
      }

      id = R.id.line_checkstand;
      View lineCheckstand = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckstand == null) {
        break missingId;
      }

      id = R.id.line_scene;
      View lineScene = ViewBindings.findChildViewById(rootView, id);
      if (lineScene == null) {
        break missingId;
      }

      id = R.id.ry_alleyway;
      RecyclerView ryAlleyway = ViewBindings.findChildViewById(rootView, id);
      if (ryAlleyway == null) {
        break missingId;
      }

      id = R.id.ry_checkstand;
      RecyclerView ryCheckstand = ViewBindings.findChildViewById(rootView, id);
      if (ryCheckstand == null) {
        break missingId;
      }

      id = R.id.ry_scene;
      RecyclerView ryScene = ViewBindings.findChildViewById(rootView, id);
      if (ryScene == null) {
        break missingId;
      }

      id = R.id.tv_alleyway_name;
      TextView tvAlleywayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlleywayName == null) {
        break missingId;
      }

      id = R.id.tv_checkstand_name;
      TextView tvCheckstandName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckstandName == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The arguments must match the
      // constructor's parameter order; because many parameters share a type (three ImageViews,
      // three RecyclerViews, four TextViews), a swap would still compile but bind the wrong views.
      return new ItemReshootDetailsBinding((ConstraintLayout) rootView, ivCameraAlleyway,
          ivCameraCheckstand, ivCameraScene, lineCheckstand, lineScene, ryAlleyway, ryCheckstand,
          ryScene, tvAlleywayName, tvCheckstandName, tvSceneName, tvTime);
    }
    // For example, if ry_checkstand is missing, id was last set to R.id.ry_checkstand and the
    // message ends with id/ry_checkstand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
