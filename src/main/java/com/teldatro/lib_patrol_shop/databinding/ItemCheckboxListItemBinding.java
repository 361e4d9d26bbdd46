/*
 * Binds the single AppCompatCheckedTextView of the item_checkbox_list_item layout, under a
 * LinearLayout root. inflate delivers the new root to bind, and bind either wraps it or throws
 * when check_box_selector is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child this binding resolves; bind refuses to build an instance without it, so
   * it is never null.
   */
  @NonNull
  public final AppCompatCheckedTextView checkBoxSelector;

  private ItemCheckboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView checkBoxSelector) {
    this.rootView = rootView;
    this.checkBoxSelector = checkBoxSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static ItemCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means check_box_selector was not found, and the
    // message below names that id.
    missingId: {
      id = R.id.check_box_selector;
      AppCompatCheckedTextView checkBoxSelector = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemCheckboxListItemBinding((LinearLayout) rootView, checkBoxSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
