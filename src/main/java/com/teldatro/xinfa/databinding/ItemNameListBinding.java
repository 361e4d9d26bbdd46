/*
 * Binds the item_name_list layout, whose root is a RelativeLayout holding one TextView with ID
 * tv_choose_item. Both inflate overloads end in bind, which either returns a binding of those two
 * views or throws NullPointerException naming the missing ID.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.xinfa.R;

public final class ItemNameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChooseItem;

  private ItemNameListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChooseItem) {
    this.rootView = rootView;
    this.tvChooseItem = tvChooseItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The flag check below attaches it, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_choose_item;
      TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or this cast throws
      // ClassCastException.
      return new ItemNameListBinding((RelativeLayout) rootView, tvChooseItem);
    }
    // Only tv_choose_item can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
