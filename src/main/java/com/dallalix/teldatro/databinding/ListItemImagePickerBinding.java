/*
 * Binds the list_item_image_picker layout, a RelativeLayout with two ImageViews and one TextView,
 * to typed fields. The inflate overloads build the tree and pass it to bind. bind finds the three
 * children in order and throws NullPointerException naming the first absent one. When all three
 * are present, bind wraps them with the root through the private constructor.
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

public final class ListItemImagePickerBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the root to RelativeLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemImagePickerArrow;

  @NonNull
  public final ImageView listItemImagePickerImage;

  @NonNull
  public final TextView listItemImagePickerName;

  /**
   * Called only by bind, once the arrow, image and name lookups have all returned non-null views.
   */
  private ListItemImagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemImagePickerArrow, @NonNull ImageView listItemImagePickerImage,
      @NonNull TextView listItemImagePickerName) {
    this.rootView = rootView;
    this.listItemImagePickerArrow = listItemImagePickerArrow;
    this.listItemImagePickerImage = listItemImagePickerImage;
    this.listItemImagePickerName = listItemImagePickerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout parameters. Attaching happens separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImagePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched at each step, so a break names the first missing child. For
    // example, when the arrow is found but the image is not, the message names
    // list_item_image_picker_image.
    missingId: {
      id = R.id.list_item_image_picker_arrow;
      ImageView listItemImagePickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemImagePickerArrow == null) {
        break missingId;
      }

      id = R.id.list_item_image_picker_image;
      ImageView listItemImagePickerImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImagePickerImage == null) {
        break missingId;
      }

      id = R.id.list_item_image_picker_name;
      TextView listItemImagePickerName = ViewBindings.findChildViewById(rootView, id);
      if (listItemImagePickerName == null) {
        break missingId;
      }

      return new ListItemImagePickerBinding((RelativeLayout) rootView, listItemImagePickerArrow,
          listItemImagePickerImage, listItemImagePickerName);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
