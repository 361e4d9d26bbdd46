/*
 * Wraps the item_item_appendix_choice layout: a LinearLayout root with the ImageView itemSelect
 * and the TextView tvContent. Both inflate overloads inflate the layout and defer to bind. bind
 * resolves item_select and then tv_content, and throws naming the first one absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemItemAppendixChoiceBinding implements ViewBinding {
  /**
   * Root row, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView tvContent;

  private ItemItemAppendixChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelect, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemSelect = itemSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemAppendixChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root whose layout_ attributes have not
    // become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemAppendixChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_appendix_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemAppendixChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // item_select is looked up first, so it is the one reported when both children are missing.
      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a LinearLayout for the cast to pass.
      return new ItemItemAppendixChoiceBinding((LinearLayout) rootView, itemSelect, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
