/*
 * Binds the dialog_bottom_area_picker layout, whose root is a LinearLayout holding a
 * SinglePickerLayout and three TextViews. The inflate overloads inflate the layout and pass its
 * root to bind, which finds the four children in order and throws on the first one missing. A
 * returned instance therefore holds all four views.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.SinglePickerLayout;

public final class DialogBottomAreaPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SinglePickerLayout singlePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomAreaPickerBinding(@NonNull LinearLayout rootView,
      @NonNull SinglePickerLayout singlePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.singlePicker = singlePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAreaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAreaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_area_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAreaPickerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at the failing view's id; if tv_cancel is missing,
    // tv_confirm and tv_title are never searched for, and the message names tv_cancel.
    missingId: {
      id = R.id.single_picker;
      SinglePickerLayout singlePicker = ViewBindings.findChildViewById(rootView, id);
      if (singlePicker == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This binding needs a LinearLayout root; another root type fails this cast with a
      // ClassCastException.
      return new DialogBottomAreaPickerBinding((LinearLayout) rootView, singlePicker, tvCancel,
          tvConfirm, tvTitle);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
