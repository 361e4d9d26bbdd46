/*
 * Binds the dialog_inspection_delete layout, a LinearLayout root, to its two BorderTextView
 * buttons and one title TextView. inflate creates the tree and calls bind. bind returns a binding
 * only when all three ids are found and otherwise throws naming the first missing one.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogInspectionDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field takes its spelling from the tv_cancle id, so the two must stay in step.
   */
  @NonNull
  public final BorderTextView tvCancle;

  @NonNull
  public final BorderTextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogInspectionDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView tvCancle, @NonNull BorderTextView tvDelete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspectionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspectionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root; attachToParent
    // true requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_inspection_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspectionDeleteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Looks up tv_cancle, then tv_delete, then tv_title; the first null ends the block.
    missingId: {
      id = R.id.tv_cancle;
      BorderTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BorderTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; tvCancle and tvDelete share a type, so their
      // argument order decides which field gets which view.
      return new DialogInspectionDeleteBinding((LinearLayout) rootView, tvCancle, tvDelete,
          tvTitle);
    }
    // Example: if tv_delete is absent, id is R.id.tv_delete and the NullPointerException message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
