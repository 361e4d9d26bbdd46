/*
 * Wraps the item_store_download_task layout, whose root is a LinearLayoutCompat holding ten
 * required child views. These include frame and linear layouts, three images, four text views and
 * a SimpleProgressBar. inflate creates the tree and passes its root to bind. bind looks up each id
 * in turn and builds an instance only when all ten exist, otherwise it throws naming the first
 * missing id. Callers then fill the exposed fields and place getRoot() in their container.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemStoreDownloadTaskBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, unlike the other item bindings, because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flSelectStatus;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivHandleIcon;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final LinearLayout llDownloadHandle;

  @NonNull
  public final SimpleProgressBar spbDownload;

  @NonNull
  public final TextView tvDownloadContentLength;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvDownloadTaskName;

  private ItemStoreDownloadTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flSelectStatus, @NonNull ImageView ivDownloadIcon,
      @NonNull ImageView ivHandleIcon, @NonNull ImageView ivSelectStatus,
      @NonNull LinearLayout llDownloadHandle, @NonNull SimpleProgressBar spbDownload,
      @NonNull TextView tvDownloadContentLength, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvDownloadTaskName) {
    this.rootView = rootView;
    this.flSelectStatus = flSelectStatus;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivHandleIcon = ivHandleIcon;
    this.ivSelectStatus = ivSelectStatus;
    this.llDownloadHandle = llDownloadHandle;
    this.spbDownload = spbDownload;
    this.tvDownloadContentLength = tvDownloadContentLength;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvDownloadTaskName = tvDownloadTaskName;
  }

  /**
   * Returns the root with its LinearLayoutCompat type, so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the item root rather than parent. The
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_store_download_task, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDownloadTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is updated before every lookup, so breaking out leaves it on the first id that was not
    // found. If fl_select_status and tv_download_speed were both absent, fl_select_status would be
    // reported.
    missingId: {
      id = R.id.fl_select_status;
      FrameLayout flSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (flSelectStatus == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_handle_icon;
      ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.ll_download_handle;
      LinearLayout llDownloadHandle = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadHandle == null) {
        break missingId;
      }

      id = R.id.spb_download;
      // The generic lookup casts the found view to SimpleProgressBar. A different view type under
      // spb_download throws ClassCastException instead of breaking out.
      SimpleProgressBar spbDownload = ViewBindings.findChildViewById(rootView, id);
      if (spbDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_content_length;
      TextView tvDownloadContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadContentLength == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_download_task_name;
      TextView tvDownloadTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTaskName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. Casting a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new ItemStoreDownloadTaskBinding((LinearLayoutCompat) rootView, flSelectStatus,
          ivDownloadIcon, ivHandleIcon, ivSelectStatus, llDownloadHandle, spbDownload,
          tvDownloadContentLength, tvDownloadSpeed, tvDownloadStatus, tvDownloadTaskName);
    }
    // getResourceName gives the id's full resource name for the message, so a missing view is
    // identified by name, not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
