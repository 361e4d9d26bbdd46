/*
 * Binds a layout with a RelativeLayout root holding one image view and one text view, exposed as
 * stateviewImage and stateviewText. Inflation builds the tree without attaching it, optionally
 * adds it to a parent, and passes it to bind. bind finds both children before the private
 * constructor stores them, so a returned instance holds both.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

public final class ViewEmptyGoodsRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  /**
   * Private, so bind's checks always run before an instance exists.
   */
  private ViewEmptyGoodsRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyGoodsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyGoodsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root and not the parent. Attaching happens in the branch below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_goods_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyGoodsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // stateview_image is checked before stateview_text, so if both are absent the exception names
    // stateview_image.
    missingId: {
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found. Any other root class
      // fails with ClassCastException.
      return new ViewEmptyGoodsRecordBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    // Resolves the id left by the break to its resource name so the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
