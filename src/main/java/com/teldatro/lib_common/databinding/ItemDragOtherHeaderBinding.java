/*
 * Binds the item_drag_other_header layout, whose LinearLayout root holds one TextView with id
 * item_drag_all_header_title. inflate passes the new root to bind. bind returns the binding when
 * the TextView is present and otherwise throws a NullPointerException carrying the id's resource
 * name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemDragOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDragAllHeaderTitle;

  private ItemDragOtherHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDragAllHeaderTitle) {
    this.rootView = rootView;
    this.itemDragAllHeaderTitle = itemDragAllHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, while parent still provides layout
    // params. Attaching happens below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_drag_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragOtherHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below rootView, so the title must be a descendant of the root, not the
      // root itself.
      id = R.id.item_drag_all_header_title;
      TextView itemDragAllHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDragAllHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemDragOtherHeaderBinding((LinearLayout) rootView, itemDragAllHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
