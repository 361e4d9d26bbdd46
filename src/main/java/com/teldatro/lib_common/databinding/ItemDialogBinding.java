/*
 * Wraps the item_dialog layout, whose root LinearLayout holds one CheckBox found by id. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up the CheckBox and
 * throws a NullPointerException naming the id if the view is absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemDialogNameCb;

  private ItemDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemDialogNameCb) {
    this.rootView = rootView;
    this.itemDialogNameCb = itemDialogNameCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and bound. With the
    // flag set, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_dialog_name_cb;
      CheckBox itemDialogNameCb = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogNameCb == null) {
        break missingId;
      }

      return new ItemDialogBinding((LinearLayout) rootView, itemDialogNameCb);
    }
    // Reached only through the break, when the CheckBox lookup returned null. The resource name is
    // used so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
