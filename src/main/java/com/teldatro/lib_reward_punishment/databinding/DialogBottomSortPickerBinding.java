/*
 * Binds the dialog_bottom_sort_picker layout: a root LinearLayout holding two
 * AppCompatCheckedTextView children, an inner LinearLayout, a ShortSinglePickerLayout and four
 * TextViews. inflate creates the tree and delegates to bind. bind resolves all eight children in
 * declaration order and stops at the first one it cannot find. The private constructor is reached
 * only with every reference resolved, so each public field is non-null for the life of the
 * binding.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.ShortSinglePickerLayout;

public final class DialogBottomSortPickerBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind, exposed through getRoot. It is distinct from
   * drawerLayout below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView atvDesce;

  @NonNull
  public final AppCompatCheckedTextView atvOrder;

  /**
   * An inner LinearLayout found by R.id.drawer_layout somewhere under the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ShortSinglePickerLayout singlePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSorceType;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSortPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView atvDesce, @NonNull AppCompatCheckedTextView atvOrder,
      @NonNull LinearLayout drawerLayout, @NonNull ShortSinglePickerLayout singlePicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSorceType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.atvDesce = atvDesce;
    this.atvOrder = atvOrder;
    this.drawerLayout = drawerLayout;
    this.singlePicker = singlePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSorceType = tvSorceType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSortPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSortPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. It is attached by the explicit
    // addView, which requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sort_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSortPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Eight lookups run in a fixed order, and each assigns id before searching. If atv_desce and
      // atv_order are found but drawer_layout is not, the block exits with id equal to
      // R.id.drawer_layout, and later IDs are never checked.
      id = R.id.atv_desce;
      AppCompatCheckedTextView atvDesce = ViewBindings.findChildViewById(rootView, id);
      if (atvDesce == null) {
        break missingId;
      }

      id = R.id.atv_order;
      AppCompatCheckedTextView atvOrder = ViewBindings.findChildViewById(rootView, id);
      if (atvOrder == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.single_picker;
      ShortSinglePickerLayout singlePicker = ViewBindings.findChildViewById(rootView, id);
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

      // The entry name is tv_sorceType, so a failure here reports a resource name ending in
      // id/tv_sorceType.
      id = R.id.tv_sorceType;
      TextView tvSorceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSorceType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight locals are non-null here, because each null check would have broken out earlier.
      // The cast requires the root to be a LinearLayout.
      return new DialogBottomSortPickerBinding((LinearLayout) rootView, atvDesce, atvOrder,
          drawerLayout, singlePicker, tvCancel, tvConfirm, tvSorceType, tvTitle);
    }
    // Resolves the int ID left in id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
