/*
 * Binds the item_store_home_subscribe_back layout, whose LinearLayout root carries an edit image
 * and a name text view. The inflate overloads inflate the tree and pass it to bind. bind resolves
 * the two children by id and reuses the root itself for the layout field. The binding's fields are
 * the only references it keeps to these views.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

/**
 * 订阅item 的背面
 */
public final class ItemStoreHomeSubscribeBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomePageEdit;

  /**
   * The same object as rootView, because the layout's item_home_page_subscribe_layout id sits on
   * the root view.
   */
  @NonNull
  public final LinearLayout itemHomePageSubscribeLayout;

  @NonNull
  public final TextView itemHomePageSubscribeName;

  private ItemStoreHomeSubscribeBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomePageEdit,
      @NonNull LinearLayout itemHomePageSubscribeLayout,
      @NonNull TextView itemHomePageSubscribeName) {
    this.rootView = rootView;
    this.itemHomePageEdit = itemHomePageEdit;
    this.itemHomePageSubscribeLayout = itemHomePageSubscribeLayout;
    this.itemHomePageSubscribeName = itemHomePageSubscribeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeSubscribeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the item is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeSubscribeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of parent, while parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_store_home_subscribe_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeSubscribeBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each search records its id first, so a break reports the first missing child. The edit image
    // is checked before the name text.
    missingId: {
      id = R.id.item_home_page_edit;
      ImageView itemHomePageEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageEdit == null) {
        break missingId;
      }

      // No lookup is made here. The root is cast directly, and the cast throws ClassCastException
      // if the root is not a LinearLayout, before the name lookup runs.
      LinearLayout itemHomePageSubscribeLayout = (LinearLayout) rootView;

      id = R.id.item_home_page_subscribe_name;
      TextView itemHomePageSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageSubscribeName == null) {
        break missingId;
      }

      return new ItemStoreHomeSubscribeBackBinding((LinearLayout) rootView, itemHomePageEdit,
          itemHomePageSubscribeLayout, itemHomePageSubscribeName);
    }
    // For example, a missing item_home_page_subscribe_name leaves id on that constant, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
