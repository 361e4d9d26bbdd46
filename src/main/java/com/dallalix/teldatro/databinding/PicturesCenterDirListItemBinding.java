/*
 * Gives typed access to the views of the row layout pictures_center_dir_list_item: a
 * RelativeLayout root holding two ImageViews and a TextView. inflate builds the view tree and
 * passes it to bind, while bind alone can wrap a row view that already exists. bind looks up each
 * child by id and throws as soon as one is absent, so any binding it returns holds all four views.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

/**
 * The constructor is private and every field is final, so instances come only from bind and keep
 * the same views for their whole life.
 */
public final class PicturesCenterDirListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picturesCenterDirListItemArrow;

  @NonNull
  public final ImageView picturesCenterDirListItemIcon;

  @NonNull
  public final TextView picturesCenterDirListItemTitle;

  private PicturesCenterDirListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picturesCenterDirListItemArrow,
      @NonNull ImageView picturesCenterDirListItemIcon,
      @NonNull TextView picturesCenterDirListItemTitle) {
    this.rootView = rootView;
    this.picturesCenterDirListItemArrow = picturesCenterDirListItemArrow;
    this.picturesCenterDirListItemIcon = picturesCenterDirListItemIcon;
    this.picturesCenterDirListItemTitle = picturesCenterDirListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturesCenterDirListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturesCenterDirListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent type, while false keeps
    // the returned view as the row itself rather than the parent; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pictures_center_dir_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturesCenterDirListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if the arrow is found but the icon is not, id is the icon id and the message names
    // that resource.
    missingId: {
      id = R.id.pictures_center_dir_list_item_arrow;
      ImageView picturesCenterDirListItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterDirListItemArrow == null) {
        break missingId;
      }

      id = R.id.pictures_center_dir_list_item_icon;
      ImageView picturesCenterDirListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterDirListItemIcon == null) {
        break missingId;
      }

      id = R.id.pictures_center_dir_list_item_title;
      TextView picturesCenterDirListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (picturesCenterDirListItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new PicturesCenterDirListItemBinding((RelativeLayout) rootView,
          picturesCenterDirListItemArrow, picturesCenterDirListItemIcon,
          picturesCenterDirListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
