/*
 * Binds dialog_share_pic, a LinearLayout root with three text views: a cancel entry and two share
 * options. inflate builds the tree and passes it to bind. bind finds the three children in order
 * and throws on the first missing one, so a returned binding never holds a null field.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogSharePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTvCancel;

  @NonNull
  public final TextView dialogTvShareProblem;

  @NonNull
  public final TextView dialogTvShareWorkcircle;

  private DialogSharePicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTvCancel, @NonNull TextView dialogTvShareProblem,
      @NonNull TextView dialogTvShareWorkcircle) {
    this.rootView = rootView;
    this.dialogTvCancel = dialogTvCancel;
    this.dialogTvShareProblem = dialogTvShareProblem;
    this.dialogTvShareWorkcircle = dialogTvShareWorkcircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout attributes have nothing to resolve against
   * until it is attached.
   */
  @NonNull
  public static DialogSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePicBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel, share-problem, share-workcircle, and id always holds the ID of the check
    // in progress. A break therefore reports exactly the view whose lookup returned null.
    missingId: {
      id = R.id.dialog_tv_cancel;
      TextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tv_share_problem;
      TextView dialogTvShareProblem = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvShareProblem == null) {
        break missingId;
      }

      id = R.id.dialog_tv_share_workcircle;
      TextView dialogTvShareWorkcircle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvShareWorkcircle == null) {
        break missingId;
      }

      return new DialogSharePicBinding((LinearLayout) rootView, dialogTvCancel,
          dialogTvShareProblem, dialogTvShareWorkcircle);
    }
    // getResourceName converts the numeric ID into its package:type/name form before the unchecked
    // exception aborts binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
