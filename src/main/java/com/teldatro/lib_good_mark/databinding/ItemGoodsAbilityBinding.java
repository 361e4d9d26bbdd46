/*
 * Gives typed access to the views of item_goods_ability: a ConstraintLayout root with a
 * FrameLayout and four TextViews. The inflate overloads produce the view tree and delegate to
 * bind. bind looks up the five children in a fixed order and stops at the first absent one,
 * throwing with its resource name. Otherwise it builds the binding through the private
 * constructor, where every final field is set once.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ItemGoodsAbilityBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind requires the root to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are non-null, because the constructor is called only after all five lookups
   * succeeded.
   */
  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  private ItemGoodsAbilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPhoto, @NonNull TextView tvModel, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching depends only on attachToParent; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_goods_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAbilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order fl_photo, tv_model, tv_name, tv_num, tv_state decides which id is reported; for
      // example, with tv_name and tv_state both missing, the error names tv_name.
      id = R.id.fl_photo;
      FrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemGoodsAbilityBinding((ConstraintLayout) rootView, flPhoto, tvModel, tvName,
          tvNum, tvState);
    }
    // id still holds the failed lookup's id when the block is left, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
