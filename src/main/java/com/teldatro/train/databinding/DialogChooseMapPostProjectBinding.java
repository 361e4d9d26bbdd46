/*
 * Binds an ImageView and a RecyclerView from the dialog_choose_map_post_project layout under a
 * LinearLayout root. It looks up the same two IDs, iv_cancel and rv_execute_user, as
 * DialogChooseMapPostBinding; the two differ only in the layout resource they inflate. An inflate
 * method builds the tree and calls bind, which returns a full binding or throws with the missing
 * ID's name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogChooseMapPostProjectBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvExecuteUser;

  private DialogChooseMapPostProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvExecuteUser) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvExecuteUser = rvExecuteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMapPostProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapPostProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource sets this class apart; given any LinearLayout root holding both
    // IDs, bind here and in DialogChooseMapPostBinding would succeed on the same tree.
    View root = inflater.inflate(R.layout.dialog_choose_map_post_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapPostProjectBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view ID that was not found.
    int id;
    missingId: {
      // The lookup order decides which ID the error names when both are absent: iv_cancel, because
      // the search stops at the first miss.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_execute_user;
      RecyclerView rvExecuteUser = ViewBindings.findChildViewById(rootView, id);
      if (rvExecuteUser == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new DialogChooseMapPostProjectBinding((LinearLayout) rootView, ivCancel,
          rvExecuteUser);
    }
    // getResourceName gives the package:id/name form of the failed ID, which is concatenated into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
