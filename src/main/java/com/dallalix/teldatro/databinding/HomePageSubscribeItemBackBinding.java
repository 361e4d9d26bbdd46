/*
 * Binds the home_page_subscribe_item_back layout: a LinearLayout root holding an edit ImageView
 * and a name TextView. inflate builds the tree and hands it to bind, which resolves the children
 * by id and builds the binding only if both are found. The root does double duty, returned by
 * getRoot and also exposed as itemHomePageSubscribeLayout.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class HomePageSubscribeItemBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomePageEdit;

  /**
   * This is the same object as the root, since bind assigns the cast root view to it rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout itemHomePageSubscribeLayout;

  @NonNull
  public final TextView itemHomePageSubscribeName;

  private HomePageSubscribeItemBackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomePageEdit, @NonNull LinearLayout itemHomePageSubscribeLayout,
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
  public static HomePageSubscribeItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageSubscribeItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.home_page_subscribe_item_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageSubscribeItemBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_home_page_edit;
      ImageView itemHomePageEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageEdit == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so it cannot be missing and id
      // is left unchanged.
      LinearLayout itemHomePageSubscribeLayout = (LinearLayout) rootView;

      id = R.id.item_home_page_subscribe_name;
      TextView itemHomePageSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePageSubscribeName == null) {
        break missingId;
      }

      return new HomePageSubscribeItemBackBinding((LinearLayout) rootView, itemHomePageEdit,
          itemHomePageSubscribeLayout, itemHomePageSubscribeName);
    }
    // id holds whichever of the edit or name ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
