/*
 * Gives typed access to the view_empty_no_record layout: a RelativeLayout root holding an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind; bind also accepts
 * a tree inflated elsewhere. bind resolves the image and then the text by ID and throws a
 * NullPointerException naming the first one absent. A returned binding always has both views, and
 * getRoot returns the RelativeLayout.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class ViewEmptyNoRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewEmptyNoRecordBinding(@NonNull RelativeLayout rootView,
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
  public static ViewEmptyNoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyNoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's top RelativeLayout that bind casts.
    // Attachment follows below only when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_empty_no_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyNoRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still holding the failed ID, so stateview_image is reported before
    // stateview_text is tried.
    missingId: {
      id = R.id.stateview_image;
      // A view with this ID that is not an ImageView throws ClassCastException on assignment
      // rather than being treated as missing.
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // The root is cast last, only after both children are found.
      return new ViewEmptyNoRecordBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
