/*
 * Binds the item_store_home_subscribe layout, a LinearLayout root with an edit image and a name
 * text view. It exposes the same fields as the back-side binding for its own layout resource. The
 * inflate overloads inflate the tree and defer to bind. bind resolves both children by id and
 * treats the root as the layout field.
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
 * 订阅item 的正面
 */
public final class ItemStoreHomeSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomePageEdit;

  /**
   * Refers to the root view itself, not a nested child, so changes to it affect the whole item.
   */
  @NonNull
  public final LinearLayout itemHomePageSubscribeLayout;

  @NonNull
  public final TextView itemHomePageSubscribeName;

  private ItemStoreHomeSubscribeBinding(@NonNull LinearLayout rootView,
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
  public static ItemStoreHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, so the call returns the item root. Attachment
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_home_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup in progress, so a break reports the first missing view. The order
    // is item_home_page_edit, then item_home_page_subscribe_name.
    missingId: {
      id = R.id.item_home_page_edit;
      ImageView itemHomePageEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageEdit == null) {
        break missingId;
      }

      // The layout id belongs to the root, so it is cast rather than searched for. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout itemHomePageSubscribeLayout = (LinearLayout) rootView;

      id = R.id.item_home_page_subscribe_name;
      TextView itemHomePageSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageSubscribeName == null) {
        break missingId;
      }

      return new ItemStoreHomeSubscribeBinding((LinearLayout) rootView, itemHomePageEdit,
          itemHomePageSubscribeLayout, itemHomePageSubscribeName);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
