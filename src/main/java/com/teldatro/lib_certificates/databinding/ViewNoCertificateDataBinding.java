/*
 * Exposes the image and text of view_no_certificate_data under a RelativeLayout root. inflate
 * loads the layout and hands it to bind. bind checks stateview_image first and stateview_text
 * second, and builds the holder only when both resolve. Otherwise it throws a NullPointerException
 * naming the first id that failed.
 */
package com.teldatro.lib_certificates.databinding;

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

import com.teldatro.lib_certificates.R;

public final class ViewNoCertificateDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewNoCertificateDataBinding(@NonNull RelativeLayout rootView,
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
  public static ViewNoCertificateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are built for the root and nothing is attached; the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoCertificateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_certificate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoCertificateDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, the break fires here and the message names stateview_image
      // alone; stateview_text is never searched.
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

      // The root is cast to RelativeLayout, so binding a view whose root has another class fails
      // with ClassCastException at this point.
      return new ViewNoCertificateDataBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
