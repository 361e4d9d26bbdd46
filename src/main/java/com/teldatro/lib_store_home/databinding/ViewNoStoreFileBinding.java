/*
 * Binds the view_no_store_file layout, a RelativeLayout root with one image view and one text
 * view, to a small holder. inflate builds the layout and hands it to bind, which looks up both
 * children by id before calling the private constructor; if either is absent, bind throws naming
 * that id rather than returning a partial binding.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

/**
 * 无门店档案
 */
public final class ViewNoStoreFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private ViewNoStoreFileBinding(@NonNull RelativeLayout rootView,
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
  public static ViewNoStoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoStoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_store_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoStoreFileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break lets the code after this block report it;
    // stateview_image is checked before stateview_text.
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

      // The view passed to bind must be a RelativeLayout, or this cast fails.
      return new ViewNoStoreFileBinding((RelativeLayout) rootView, stateviewImage, stateviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
