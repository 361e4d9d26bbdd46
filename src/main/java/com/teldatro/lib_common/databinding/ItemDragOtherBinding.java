/*
 * Binds the item_drag_other layout, a RelativeLayout root holding an ImageView with id icon and an
 * AppCompatTextView for the name. inflate creates the layout and hands its root to bind. bind
 * resolves the two ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemDragOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView itemDragOtherName;

  private ItemDragOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView itemDragOtherName) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemDragOtherName = itemDragOtherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the RelativeLayout root. The manual addView below is
    // used instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drag_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked first. If it is missing, the name view is never looked up and the message
      // names the icon id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_drag_other_name;
      AppCompatTextView itemDragOtherName = ViewBindings.findChildViewById(rootView, id);
      if (itemDragOtherName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ItemDragOtherBinding((RelativeLayout) rootView, icon, itemDragOtherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
