/*
 * Gives typed access to the layout pictures_center_grid_v2_item, a LinearLayout root holding one
 * RatioImageView. inflate creates the view tree and hands it to bind, and bind confirms that the
 * image view is present before building the binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.RatioImageView;

public final class PicturesCenterGridV2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView myImageView;

  private PicturesCenterGridV2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView myImageView) {
    this.rootView = rootView;
    this.myImageView = myImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCenterGridV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterGridV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pictures_center_grid_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterGridV2ItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block without returning is a missing
    // my_image_view, which then appears by name in the exception.
    missingId: {
      id = R.id.my_image_view;
      RatioImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PicturesCenterGridV2ItemBinding((LinearLayout) rootView, myImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
