/*
 * Binds the dialog_task_status_tip layout, a LinearLayout root with two text views, btnConfirm and
 * tvTipText. Both inflate methods inflate the layout detached, optionally add it to parent, and
 * then call bind on the layout root. bind finds both children by id before it constructs the
 * object, and it throws NullPointerException naming the first id not found. The fields are final,
 * so a binding always points at the views it found at bind time.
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

public final class DialogTaskStatusTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTipText;

  private DialogTaskStatusTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskStatusTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskStatusTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root even when a parent is
    // supplied; parent is used only for layout params at this step.
    View root = inflater.inflate(R.layout.dialog_task_status_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_confirm then tv_tip_text; only the first missing id is reported.
   */
  @NonNull
  public static DialogTaskStatusTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element has that type; otherwise it
      // throws ClassCastException.
      return new DialogTaskStatusTipBinding((LinearLayout) rootView, btnConfirm, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
