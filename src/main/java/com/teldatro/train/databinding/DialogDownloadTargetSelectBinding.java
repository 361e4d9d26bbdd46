/*
 * Binds the download target selection layout: a LinearLayout root with a cancel text view and two
 * target text views, queue and system photo. Construction goes from inflate to bind. bind resolves
 * the three ids in the order cancel, queue, system photo, and stops at the first one that is
 * missing. A binding therefore carries three non-null TextViews plus the root returned by getRoot.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogDownloadTargetSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchDeleteCancel;

  @NonNull
  public final TextView tvTargetQueue;

  @NonNull
  public final TextView tvTargetSystemPhoto;

  private DialogDownloadTargetSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatchDeleteCancel, @NonNull TextView tvTargetQueue,
      @NonNull TextView tvTargetSystemPhoto) {
    this.rootView = rootView;
    this.tvBatchDeleteCancel = tvBatchDeleteCancel;
    this.tvTargetQueue = tvTargetQueue;
    this.tvTargetSystemPhoto = tvTargetSystemPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTargetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTargetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attachment keeps parent-derived layout params on the root
    // without adding it twice; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_download_target_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadTargetSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_batch_delete_cancel;
      TextView tvBatchDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteCancel == null) {
        break missingId;
      }

      // If this lookup fails, id has already been overwritten from tv_batch_delete_cancel to
      // tv_target_queue, so the error names the queue view.
      id = R.id.tv_target_queue;
      TextView tvTargetQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetQueue == null) {
        break missingId;
      }

      id = R.id.tv_target_system_photo;
      TextView tvTargetSystemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSystemPhoto == null) {
        break missingId;
      }

      // Argument order must match the parameter order, since all three are TextView and a swap
      // would still compile.
      return new DialogDownloadTargetSelectBinding((LinearLayout) rootView, tvBatchDeleteCancel,
          tvTargetQueue, tvTargetSystemPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
