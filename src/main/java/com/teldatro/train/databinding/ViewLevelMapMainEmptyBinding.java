/*
 * Binds the level-map empty-state layout to typed fields: a RelativeLayout root with one ImageView
 * and one TextView. inflate builds the tree and delegates to bind. bind resolves the image and
 * then the text and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ViewLevelMapMainEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private ViewLevelMapMainEmptyBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelMapMainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelMapMainEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the RelativeLayout root that bind casts; with true it
    // would return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.view_level_map_main_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelMapMainEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      // The IDs repeat those of the other empty-state layouts; the lookup is scoped to this
      // rootView, so the match comes only from this layout.
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      return new ViewLevelMapMainEmptyBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    // If both children are absent, only stateview_image is reported, because the break happens
    // before the text lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
