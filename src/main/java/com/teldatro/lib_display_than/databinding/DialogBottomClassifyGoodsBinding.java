/*
 * Binds the goods-category bottom dialog layout, giving typed access to its two picker layouts and
 * its title, cancel and confirm texts. The inflate overloads build the layout and pass its root to
 * bind, which requires all five children to exist before the private constructor stores them.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;
import com.teldatro.widget.CityPickerLayout;
import com.teldatro.widget.SinglePickerLayout;

/**
 * 商品分类
 * */
public final class DialogBottomClassifyGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CityPickerLayout cityPicker;

  @NonNull
  public final SinglePickerLayout singlePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, so every reference stored here has already been checked for null.
   */
  private DialogBottomClassifyGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull CityPickerLayout cityPicker, @NonNull SinglePickerLayout singlePicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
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
  public static DialogBottomClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomClassifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, attaching is left to the explicit addView below; a supplied parent only
    // contributes layout params, and bind gets the layout root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_classify_goods, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomClassifyGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order city_picker, single_picker, tv_cancel, tv_confirm, tv_title,
    // and id is set before each one. The first view missing in that order is the only one the
    // exception reports.
    missingId: {
      id = R.id.city_picker;
      CityPickerLayout cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogBottomClassifyGoodsBinding((LinearLayout) rootView, cityPicker, singlePicker,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
