/*
 * Wraps an inflated layout_temp_gallery_none view tree in typed fields. Both inflate overloads end
 * in bind, which can also be called on an existing view. bind casts the root to LinearLayout, then
 * looks up the image and the text child in that order and throws on the first one that is absent.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class LayoutTempGalleryNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private LayoutTempGalleryNoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull ImageView stateviewImage,
      @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTempGalleryNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTempGalleryNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout's own root is returned for bind; parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_temp_gallery_none, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTempGalleryNoneBinding bind(@NonNull View rootView) {
    LinearLayout llEmpty = (LinearLayout) rootView;

    int id;
    missingId: {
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

      return new LayoutTempGalleryNoneBinding((LinearLayout) rootView, llEmpty, stateviewImage,
          stateviewText);
    }
    // id still holds the last lookup tried, so with both children absent the message names
    // stateview_image; getResourceName gives the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
