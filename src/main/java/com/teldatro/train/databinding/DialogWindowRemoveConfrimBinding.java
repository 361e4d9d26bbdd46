/*
 * Binds the dialog_window_remove_confrim layout, a LinearLayout root with three text views. It
 * uses the same three ids and field names as the again-confirm binding, but it resolves them
 * inside its own layout, so the two bindings never share views. Both inflate methods inflate the
 * layout unattached, optionally add it to parent, and pass the root to bind. bind fills all three
 * fields before the object exists and throws a NullPointerException naming the first missing id.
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

public final class DialogWindowRemoveConfrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStudyAgainStartCancel;

  @NonNull
  public final TextView tvStudyAgainStartConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogWindowRemoveConfrimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStudyAgainStartCancel, @NonNull TextView tvStudyAgainStartConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStudyAgainStartCancel = tvStudyAgainStartCancel;
    this.tvStudyAgainStartConfirm = tvStudyAgainStartConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowRemoveConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowRemoveConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value the layout root; attaching happens below so that
    // bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_window_remove_confrim, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Cancel is checked first, then confirm, then title, so if several are missing only the earliest
   * in that order appears in the message.
   */
  @NonNull
  public static DialogWindowRemoveConfrimBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_study_again_start_cancel;
      TextView tvStudyAgainStartCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgainStartCancel == null) {
        break missingId;
      }

      id = R.id.tv_study_again_start_confirm;
      TextView tvStudyAgainStartConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyAgainStartConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogWindowRemoveConfrimBinding((LinearLayout) rootView,
          tvStudyAgainStartCancel, tvStudyAgainStartConfirm, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
