/*
 * Wraps a label list row layout: a selection ImageView and an item TextView under a RelativeLayout
 * root. The inflate overloads create the layout and call bind. bind looks up both children and
 * constructs the binding only when both are present, so neither field is null. The class holds
 * references only; no selection state is kept here.
 */
package com.teldatro.libformwidget.databinding;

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

import com.teldatro.libformwidget.R;

public final class ItemNewLabelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvChooseItem;

  /**
   * Private so that instances come only from bind.
   */
  private ItemNewLabelListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvChooseItem) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvChooseItem = tvChooseItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below. With attachToParent true, the parent must not be
    // null, or NullPointerException is thrown.
    View root = inflater.inflate(R.layout.item_new_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLabelListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // iv_selected is checked first. If it and tv_choose_item are both missing, only iv_selected
      // is named.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_choose_item;
      TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ItemNewLabelListBinding((RelativeLayout) rootView, ivSelected, tvChooseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
