/*
 * Binds the dialog_bottom_time_range layout, whose four required children are a SinglePickerLayout
 * and three TextViews. The inflate methods build the view tree and pass its root to bind. bind
 * resolves each child by id, throws naming the first one missing, and otherwise returns a holder
 * whose getRoot is the LinearLayout root.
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
import com.teldatro.widget.SinglePickerLayout;

public final class DialogBottomTimeRangeBinding implements ViewBinding {
  /**
   * The bind argument cast to LinearLayout; it is never looked up by id.
   */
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

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private DialogBottomTimeRangeBinding(@NonNull LinearLayout rootView,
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
  public static DialogBottomTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that addView below controls attaching; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimeRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.single_picker;
      // findChildViewById is generic, so the assignment target sets the cast; a view with id
      // single_picker that is not a SinglePickerLayout throws ClassCastException here rather than
      // taking the missing-id path.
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

      // All four lookups succeeded; a root that is not a LinearLayout still fails on this cast.
      return new DialogBottomTimeRangeBinding((LinearLayout) rootView, singlePicker, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
