/*
 * Binds a dialog layout whose LinearLayout root holds three text views: a title, a cancel view and
 * a confirm view. Callers can set text and click listeners on them directly. inflate builds the
 * tree without attaching it, adds it to a parent if asked, and hands it to bind. bind resolves
 * each child before the private constructor runs, so a returned instance always has all three
 * views.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

public final class DialogTrainPicDeleteConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBatchDeleteCancel;

  @NonNull
  public final TextView tvBatchDeleteConfirm;

  @NonNull
  public final TextView tvBatchTitle;

  /**
   * Reachable only through bind, which calls it after all three lookups succeed.
   */
  private DialogTrainPicDeleteConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBatchDeleteCancel, @NonNull TextView tvBatchDeleteConfirm,
      @NonNull TextView tvBatchTitle) {
    this.rootView = rootView;
    this.tvBatchDeleteCancel = tvBatchDeleteCancel;
    this.tvBatchDeleteConfirm = tvBatchDeleteConfirm;
    this.tvBatchTitle = tvBatchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainPicDeleteConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainPicDeleteConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the returned view is the layout root.
    // Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_train_pic_delete_confrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainPicDeleteConfrimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cancel, confirm, title. If cancel and title are both absent, the
    // exception names tv_batch_delete_cancel because it is checked first.
    missingId: {
      id = R.id.tv_batch_delete_cancel;
      TextView tvBatchDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteCancel == null) {
        break missingId;
      }

      id = R.id.tv_batch_delete_confirm;
      TextView tvBatchDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found. A root of
      // another class fails here with ClassCastException.
      return new DialogTrainPicDeleteConfrimBinding((LinearLayout) rootView, tvBatchDeleteCancel,
          tvBatchDeleteConfirm, tvBatchTitle);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
