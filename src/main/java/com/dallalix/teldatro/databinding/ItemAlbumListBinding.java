/*
 * Wraps the views of the item_album_list layout, a LinearLayout root holding a WorkCircleGridView
 * and a TextView. Both inflate overloads build the layout and pass its root to bind, which finds
 * each child by ID and throws when one is absent, so every public field is non-null once an
 * instance exists.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkCircleGridView itemAlbumGrid;

  @NonNull
  public final TextView itemAlbumMonth;

  private ItemAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull WorkCircleGridView itemAlbumGrid, @NonNull TextView itemAlbumMonth) {
    this.rootView = rootView;
    this.itemAlbumGrid = itemAlbumGrid;
    this.itemAlbumMonth = itemAlbumMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the addView below then adds the
    // root once, and only when asked.
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the first missing child, e.g.
      // item_album_month when only the grid is found.
      id = R.id.item_album_grid;
      WorkCircleGridView itemAlbumGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumGrid == null) {
        break missingId;
      }

      id = R.id.item_album_month;
      TextView itemAlbumMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumMonth == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemAlbumListBinding((LinearLayout) rootView, itemAlbumGrid, itemAlbumMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
