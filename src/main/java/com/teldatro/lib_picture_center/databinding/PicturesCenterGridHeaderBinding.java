/*
 * Binds the pictures_center_grid_header layout, a LinearLayout with a header text view and two
 * plain View children, to typed fields. bind finds head_top_line, the header text and
 * usershoptag_view in that order. The first one absent ends the search with a NullPointerException
 * naming it. inflate builds the tree and delegates to bind.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;

public final class PicturesCenterGridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View headTopLine;

  @NonNull
  public final TextView picturesCenterGridHeaderText;

  @NonNull
  public final View usershoptagView;

  /**
   * Only bind calls this, and only after all three lookups succeed.
   */
  private PicturesCenterGridHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View headTopLine, @NonNull TextView picturesCenterGridHeaderText,
      @NonNull View usershoptagView) {
    this.rootView = rootView;
    this.headTopLine = headTopLine;
    this.picturesCenterGridHeaderText = picturesCenterGridHeaderText;
    this.usershoptagView = usershoptagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCenterGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pictures_center_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterGridHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.head_top_line;
      // Assigned to View, so a view of any type with this id is accepted.
      View headTopLine = ViewBindings.findChildViewById(rootView, id);
      if (headTopLine == null) {
        break missingId;
      }

      id = R.id.pictures_center_grid_header_text;
      // Here the assignment casts to TextView, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      TextView picturesCenterGridHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterGridHeaderText == null) {
        break missingId;
      }

      id = R.id.usershoptag_view;
      View usershoptagView = ViewBindings.findChildViewById(rootView, id);
      if (usershoptagView == null) {
        break missingId;
      }

      return new PicturesCenterGridHeaderBinding((LinearLayout) rootView, headTopLine,
          picturesCenterGridHeaderText, usershoptagView);
    }
    // Example: if only usershoptag_view is absent, the first two lookups succeed and the message
    // ends in id/usershoptag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
