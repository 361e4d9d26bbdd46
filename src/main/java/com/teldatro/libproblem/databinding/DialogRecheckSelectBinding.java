/*
 * Gives typed access to the dialog_recheck_select layout: a ScrollEditText, a WorkCircleGridView
 * and three TextViews inside a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up the five children one by one, leaves through the labelled block's break at
 * the first absent id and reports that id in a NullPointerException. When every lookup succeeds,
 * the private constructor stores all references in final public fields.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.WorkCircleGridView;

public final class DialogRecheckSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollEditText commentInputEdittext;

  @NonNull
  public final WorkCircleGridView inputGridview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  private DialogRecheckSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollEditText commentInputEdittext, @NonNull WorkCircleGridView inputGridview,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.commentInputEdittext = commentInputEdittext;
    this.inputGridview = inputGridview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecheckSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecheckSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false applies the parent's layout params to the root without
    // adding it, so bind receives the root; with attachToParent true the root is added afterwards
    // and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recheck_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecheckSelectBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    missingId: {
      // Lookups start with comment_input_edittext, so when it is missing the error reports that id
      // even if later views are missing too.
      id = R.id.comment_input_edittext;
      ScrollEditText commentInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEdittext == null) {
        break missingId;
      }

      id = R.id.input_gridview;
      WorkCircleGridView inputGridview = ViewBindings.findChildViewById(rootView, id);
      if (inputGridview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new DialogRecheckSelectBinding((LinearLayout) rootView, commentInputEdittext,
          inputGridview, tvCancel, tvConfirm, tvSelect);
    }
    // id still holds the last id tried, e.g. R.id.tv_select when only that view is absent, and
    // getResourceName turns it into the text name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
