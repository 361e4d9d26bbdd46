/*
 * Binds the view_empty_ycxd layout, exposing its RelativeLayout root together with stateviewImage
 * and stateviewText. The two inflate overloads inflate the layout and call bind, which resolves
 * both children by id in order and constructs the binding only when both exist. The fields are
 * final, so a binding stays tied to the view tree it was built from.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ViewEmptyYcxdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewEmptyYcxdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stateviewImage,
      @NonNull TextView stateviewText) {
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
  public static ViewEmptyYcxdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false mean the root is returned without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyYcxdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it receives the root through addView below, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_ycxd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyYcxdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the image lookup comes first, a layout missing both children reports
    // stateview_image.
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

      // The cast fails unless the layout's root element is a RelativeLayout.
      return new ViewEmptyYcxdBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
    }
    // id still holds the id whose lookup failed, so its resource name becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
