/*
 * Binds the view_map_plan_no_config layout, a RelativeLayout root with an image view and a text
 * view, to final fields. inflate builds the tree, optionally adds it to a parent, and defers to
 * bind. bind resolves both children by id and fails with a NullPointerException naming the first
 * one it cannot find.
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

public final class ViewMapPlanNoConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewMapPlanNoConfigBinding(@NonNull RelativeLayout rootView,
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
  public static ViewMapPlanNoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapPlanNoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_map_plan_no_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPlanNoConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text; the first null breaks out with id still holding the
    // absent child's id.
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

      return new ViewMapPlanNoConfigBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
