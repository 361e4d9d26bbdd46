/*
 * Binds item_choose_urging_list_new_product, a LinearLayout holding a selection image and an item
 * text. Either inflate overload builds the tree and passes its root to bind. bind requires both
 * children and otherwise throws, naming the missing id.
 */
package com.teldatro.lib_new_product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_new_product.R;

public final class ItemChooseUrgingListNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvChooseItem;

  private ItemChooseUrgingListNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvChooseItem) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvChooseItem = tvChooseItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseUrgingListNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseUrgingListNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent only supplies layout params. Attaching is done
    // by addView when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_choose_urging_list_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseUrgingListNewProductBinding bind(@NonNull View rootView) {
    // Set before each lookup. If iv_selected is absent, the break leaves its id here and
    // tv_choose_item is not searched, so only the first gap is reported.
    int id;
    missingId: {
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

      return new ItemChooseUrgingListNewProductBinding((LinearLayout) rootView, ivSelected,
          tvChooseItem);
    }
    // A missing child surfaces as a NullPointerException carrying the id's full resource name,
    // never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
