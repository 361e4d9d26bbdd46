/*
 * Binds the chapter empty-state layout, a RelativeLayout with an image and a text view, to typed
 * fields. inflate builds the tree and delegates to bind. bind looks up the image and then the text
 * and returns a binding only if both exist. Otherwise it throws, naming the first ID not found.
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

public final class ViewChapterEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  /**
   * Private, so instances come only from bind once both children are known to be non-null.
   */
  private ViewChapterEmptyBinding(@NonNull RelativeLayout rootView,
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
  public static ViewChapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is kept out of the inflater call so the returned view is the
    // RelativeLayout root that bind casts; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_chapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      // The stateview_image and stateview_text IDs are shared with other empty-state layouts, but
      // each lookup searches only under the rootView passed in, so bindings of different layouts
      // do not pick up each other's views.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewChapterEmptyBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
    }
    // If stateview_image is missing, id names it and the text lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
