/*
 * Inflates or wraps the item_dilaog_cruise_type layout, a RelativeLayout holding a CheckBox and a
 * TextView found by id. inflate builds the view and passes it to bind, which casts the root, looks
 * up the two children, and throws a NullPointerException naming the first one that is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemDilaogCruiseTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root and not
   * through an id lookup.
   */
  @NonNull
  public final RelativeLayout itemDialogCruiseLayoutRl;

  @NonNull
  public final CheckBox itemDialogCruiseTypeCb;

  @NonNull
  public final TextView itemDialogCruiseTypeTv;

  private ItemDilaogCruiseTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemDialogCruiseLayoutRl, @NonNull CheckBox itemDialogCruiseTypeCb,
      @NonNull TextView itemDialogCruiseTypeTv) {
    this.rootView = rootView;
    this.itemDialogCruiseLayoutRl = itemDialogCruiseLayoutRl;
    this.itemDialogCruiseTypeCb = itemDialogCruiseTypeCb;
    this.itemDialogCruiseTypeTv = itemDialogCruiseTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDilaogCruiseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDilaogCruiseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving layout parameters. Attaching is done below with
    // addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dilaog_cruise_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDilaogCruiseTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException before any missing child could be reported.
      RelativeLayout itemDialogCruiseLayoutRl = (RelativeLayout) rootView;

      // Only these two ids are checked. If both are absent, item_dialog_cruise_type_cb is the one
      // named in the message because it is looked up first.
      id = R.id.item_dialog_cruise_type_cb;
      CheckBox itemDialogCruiseTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogCruiseTypeCb == null) {
        break missingId;
      }

      id = R.id.item_dialog_cruise_type_tv;
      TextView itemDialogCruiseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogCruiseTypeTv == null) {
        break missingId;
      }

      return new ItemDilaogCruiseTypeBinding((RelativeLayout) rootView, itemDialogCruiseLayoutRl,
          itemDialogCruiseTypeCb, itemDialogCruiseTypeTv);
    }
    // id holds the last id assigned before the break, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
