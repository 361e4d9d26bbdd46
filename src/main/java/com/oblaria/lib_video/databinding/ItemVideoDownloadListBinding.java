/*
 * Turns the item_video_download_list row layout into typed view fields. Both inflate methods build
 * the view tree and then call bind. bind looks up each required child by id and passes them to the
 * private constructor. The root view must be a SwipeItemLayout, and the same object is exposed as
 * itemSwipeLayout. If any listed id is absent from the layout, bind throws, so a broken layout
 * fails when the row is created rather than at a later field access.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemVideoDownloadListBinding implements ViewBinding {
  /**
   * Holds the same object as itemSwipeLayout, because bind takes both from the root view instead
   * of searching for a child.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final SwipeItemLayout itemSwipeLayout;

  @NonNull
  public final TextView itemVideoDownloadDeviceName;

  @NonNull
  public final RelativeLayout itemVideoDownloadLayout;

  @NonNull
  public final TextView itemVideoDownloadSelectTime;

  @NonNull
  public final ImageView itemVideoDownloadShare;

  @NonNull
  public final TextView itemVideoDownloadTime;

  @NonNull
  public final RelativeLayout itemVideoDownloadTimeLayout;

  @NonNull
  public final ImageView itemVideoDownloadVideoPic;

  @NonNull
  public final FrameLayout itemVideoDownloadVideoPicLayout;

  /**
   * Its only caller is bind, which runs after every lookup has succeeded, so none of the public
   * fields can hold null.
   */
  private ItemVideoDownloadListBinding(@NonNull SwipeItemLayout rootView,
      @NonNull TextView itemDelete, @NonNull SwipeItemLayout itemSwipeLayout,
      @NonNull TextView itemVideoDownloadDeviceName,
      @NonNull RelativeLayout itemVideoDownloadLayout,
      @NonNull TextView itemVideoDownloadSelectTime, @NonNull ImageView itemVideoDownloadShare,
      @NonNull TextView itemVideoDownloadTime,
      @NonNull RelativeLayout itemVideoDownloadTimeLayout,
      @NonNull ImageView itemVideoDownloadVideoPic,
      @NonNull FrameLayout itemVideoDownloadVideoPicLayout) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemSwipeLayout = itemSwipeLayout;
    this.itemVideoDownloadDeviceName = itemVideoDownloadDeviceName;
    this.itemVideoDownloadLayout = itemVideoDownloadLayout;
    this.itemVideoDownloadSelectTime = itemVideoDownloadSelectTime;
    this.itemVideoDownloadShare = itemVideoDownloadShare;
    this.itemVideoDownloadTime = itemVideoDownloadTime;
    this.itemVideoDownloadTimeLayout = itemVideoDownloadTimeLayout;
    this.itemVideoDownloadVideoPic = itemVideoDownloadVideoPic;
    this.itemVideoDownloadVideoPicLayout = itemVideoDownloadVideoPicLayout;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_width and layout_height attributes do not become
   * layout params from any container.
   */
  @NonNull
  public static ItemVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent is used only to build layout params.
    // Attaching is a separate addView call, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_video_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDownloadListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child in lookup order. For example, if both item_delete and item_video_download_time are
    // absent, only item_delete is reported.
    missingId: {
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is any other view type, before any
      // later child is searched.
      SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_video_download_device_name;
      TextView itemVideoDownloadDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadDeviceName == null) {
        break missingId;
      }

      id = R.id.item_video_download_layout;
      RelativeLayout itemVideoDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadLayout == null) {
        break missingId;
      }

      id = R.id.item_video_download_select_time;
      TextView itemVideoDownloadSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadSelectTime == null) {
        break missingId;
      }

      id = R.id.item_video_download_share;
      ImageView itemVideoDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadShare == null) {
        break missingId;
      }

      id = R.id.item_video_download_time;
      TextView itemVideoDownloadTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadTime == null) {
        break missingId;
      }

      id = R.id.item_video_download_time_layout;
      RelativeLayout itemVideoDownloadTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_video_download_video_pic;
      ImageView itemVideoDownloadVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadVideoPic == null) {
        break missingId;
      }

      id = R.id.item_video_download_video_pic_layout;
      FrameLayout itemVideoDownloadVideoPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoDownloadVideoPicLayout == null) {
        break missingId;
      }

      // Reached only when all nine child lookups have returned non-null views.
      return new ItemVideoDownloadListBinding((SwipeItemLayout) rootView, itemDelete,
          itemSwipeLayout, itemVideoDownloadDeviceName, itemVideoDownloadLayout,
          itemVideoDownloadSelectTime, itemVideoDownloadShare, itemVideoDownloadTime,
          itemVideoDownloadTimeLayout, itemVideoDownloadVideoPic,
          itemVideoDownloadVideoPicLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
