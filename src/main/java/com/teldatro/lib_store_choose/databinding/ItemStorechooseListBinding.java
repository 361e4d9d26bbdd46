/*
 * Wraps the item_storechoose_list row so callers reach its views as fields: a check ImageView, a
 * TextView and the root LinearLayout. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves each child once and throws if one is missing,
 * so every field is non-null for the life of the object.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemStorechooseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemStoreCheck;

  @NonNull
  public final TextView itemStoreChooseListItem;

  @NonNull
  public final LinearLayout itemStoreChooseListLayout;

  private ItemStorechooseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemStoreCheck, @NonNull TextView itemStoreChooseListItem,
      @NonNull LinearLayout itemStoreChooseListLayout) {
    this.rootView = rootView;
    this.itemStoreCheck = itemStoreCheck;
    this.itemStoreChooseListItem = itemStoreChooseListItem;
    this.itemStoreChooseListLayout = itemStoreChooseListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorechooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root's layout_ attributes in the XML are not applied until some other code adds the view to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorechooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_storechoose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorechooseListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_store_check;
      ImageView itemStoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreCheck == null) {
        break missingId;
      }

      id = R.id.item_store_choose_list_item;
      TextView itemStoreChooseListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreChooseListItem == null) {
        break missingId;
      }

      // The outer layout is the root itself, cast rather than looked up, so this field and getRoot
      // return the same view. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemStoreChooseListLayout = (LinearLayout) rootView;

      return new ItemStorechooseListBinding((LinearLayout) rootView, itemStoreCheck,
          itemStoreChooseListItem, itemStoreChooseListLayout);
    }
    // id still holds the last id tried. If both children are absent, item_store_check is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
