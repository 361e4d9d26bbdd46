/*
 * Holds typed references to the views of the item_material_download_task layout so callers can
 * reach them without their own lookups. Either inflate overload loads the layout and passes its
 * root to bind. bind looks up twelve child views by ID in a fixed order and hands them, with the
 * root cast to LinearLayoutCompat, to the private constructor. An instance can only be made
 * through bind, so every field is set once and is never null; a missing view ends in an exception
 * instead of a partial binding.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemMaterialDownloadTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts it to
   * LinearLayoutCompat, so a layout whose root is another class fails there with a
   * ClassCastException.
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

  /**
   * Typed as the project's SimpleProgressBar, so the view under spb_download must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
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

  @NonNull
  public final TextView tvHandleName;

  @NonNull
  public final View viewDownloadLine;

  private ItemMaterialDownloadTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flSelectStatus, @NonNull ImageView ivDownloadIcon,
      @NonNull ImageView ivHandleIcon, @NonNull ImageView ivSelectStatus,
      @NonNull LinearLayout llDownloadHandle, @NonNull SimpleProgressBar spbDownload,
      @NonNull TextView tvDownloadContentLength, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvDownloadTaskName,
      @NonNull TextView tvHandleName, @NonNull View viewDownloadLine) {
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
    this.tvHandleName = tvHandleName;
    this.viewDownloadLine = viewDownloadLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container; use the three-argument form when the row will sit in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attachToRoot is
    // always false here, and attaching is done by hand below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_material_download_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialDownloadTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so when any check breaks out of this
    // labeled block the code after it can name the view that was not found; lookups after the
    // failing one never run.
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

      id = R.id.tv_handle_name;
      TextView tvHandleName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleName == null) {
        break missingId;
      }

      id = R.id.view_download_line;
      View viewDownloadLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast after the children, so a
      // missing child is reported before a wrong root type.
      return new ItemMaterialDownloadTaskBinding((LinearLayoutCompat) rootView, flSelectStatus,
          ivDownloadIcon, ivHandleIcon, ivSelectStatus, llDownloadHandle, spbDownload,
          tvDownloadContentLength, tvDownloadSpeed, tvDownloadStatus, tvDownloadTaskName,
          tvHandleName, viewDownloadLine);
    }
    // Example: if the layout lacked tv_download_speed, the first seven lookups succeed, id is left
    // at R.id.tv_download_speed, and getResourceName returns the package:id/tv_download_speed form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
