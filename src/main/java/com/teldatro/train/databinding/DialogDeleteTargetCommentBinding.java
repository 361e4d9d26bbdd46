/*
 * Binds the delete-target-comment layout, a LinearLayout root holding two text views whose ids
 * tv_batch_delete_cancel and tv_target_system_photo are also used by the download target layout in
 * this package. inflate turns the layout into a view tree and passes its root to bind. bind
 * resolves the two ids and builds the binding, or throws if either is absent.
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

public final class DialogDeleteTargetCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchDeleteCancel;

  @NonNull
  public final TextView tvTargetSystemPhoto;

  private DialogDeleteTargetCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatchDeleteCancel, @NonNull TextView tvTargetSystemPhoto) {
    this.rootView = rootView;
    this.tvBatchDeleteCancel = tvBatchDeleteCancel;
    this.tvTargetSystemPhoto = tvTargetSystemPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTargetCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTargetCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is not told to attach, it returns the layout root, which is what bind
    // casts to LinearLayout; the addView afterwards gives the attached result when requested.
    View root = inflater.inflate(R.layout.dialog_delete_target_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTargetCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_batch_delete_cancel;
      TextView tvBatchDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_target_system_photo;
      TextView tvTargetSystemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSystemPhoto == null) {
        break missingId;
      }

      return new DialogDeleteTargetCommentBinding((LinearLayout) rootView, tvBatchDeleteCancel,
          tvTargetSystemPhoto);
    }
    // The exception type is NullPointerException although no null was dereferenced, so callers
    // that handle missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
