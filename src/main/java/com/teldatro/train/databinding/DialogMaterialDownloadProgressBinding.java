/*
 * Gives typed access to nine child views of the dialog_material_download_progress layout, whose
 * root is a CardView. inflate builds the tree and hands it to bind. bind finds each required view
 * by id in a fixed order and either returns a full binding or throws a NullPointerException naming
 * the first id it could not find. This class sets no text, progress or visibility; it only holds
 * references.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * 素材下载进度对话框 ViewBinding类
 */
public final class DialogMaterialDownloadProgressBinding implements ViewBinding {
  /**
   * Held as a CardView, so bind's cast throws ClassCastException if the layout's top element is
   * another class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * Two content containers are bound side by side. This class sets neither one's visibility, so
   * which one shows depends on the layout's defaults until the caller changes it.
   */
  @NonNull
  public final LinearLayout llCompletedContent;

  @NonNull
  public final LinearLayout llDownloadingContent;

  /**
   * No range or value is set here. The bar keeps whatever max and progress the layout declares
   * until the holder of the binding updates it.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvCompletedStatus;

  @NonNull
  public final TextView tvDownloadingStatus;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSize;

  /**
   * Called only from bind, once all nine views have been found, so no field can be null.
   */
  private DialogMaterialDownloadProgressBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llCompletedContent, @NonNull LinearLayout llDownloadingContent,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvCompletedStatus,
      @NonNull TextView tvDownloadingStatus, @NonNull TextView tvOpen, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFileIcon = ivFileIcon;
    this.llCompletedContent = llCompletedContent;
    this.llDownloadingContent = llDownloadingContent;
    this.pbDownload = pbDownload;
    this.tvCompletedStatus = tvCompletedStatus;
    this.tvDownloadingStatus = tvDownloadingStatus;
    this.tvOpen = tvOpen;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the inflater never attaches, and addView below does
    // so only when asked.
    View root = inflater.inflate(R.layout.dialog_material_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialDownloadProgressBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // For example, if iv_close and iv_file_icon are found but ll_completed_content is absent, the
    // third break leaves id at R.id.ll_completed_content, and the message ends with that
    // resource's full name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_completed_content;
      LinearLayout llCompletedContent = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedContent == null) {
        break missingId;
      }

      id = R.id.ll_downloading_content;
      LinearLayout llDownloadingContent = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingContent == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_completed_status;
      TextView tvCompletedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedStatus == null) {
        break missingId;
      }

      id = R.id.tv_downloading_status;
      TextView tvDownloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingStatus == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Every lookup succeeded. The views are passed in the order they were looked up, which
      // matches the constructor's parameters after the root.
      return new DialogMaterialDownloadProgressBinding((CardView) rootView, ivClose, ivFileIcon,
          llCompletedContent, llDownloadingContent, pbDownload, tvCompletedStatus,
          tvDownloadingStatus, tvOpen, tvSize);
    }
    // Turns the id left by the break into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
