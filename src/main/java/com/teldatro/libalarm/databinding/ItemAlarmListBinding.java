/*
 * Binds the item_alarm_list layout, whose ConstraintLayout root holds a category text, a CheckBox,
 * a date text, an image, a title text and a tag image. The inflate overloads inflate that layout
 * detached and pass its root to bind. bind checks each child by id and then builds the instance or
 * throws a NullPointerException naming the first missing id. The container field is the root
 * itself, not a separate lookup.
 */
package com.teldatro.libalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libalarm.R;

public final class ItemAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateTv;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout listItemAlarmContainer;

  @NonNull
  public final ImageView listItemAlarmImage;

  @NonNull
  public final TextView listItemAlarmTitle;

  @NonNull
  public final ImageView tagIv;

  /**
   * Only bind calls this. It passes the root twice, once as rootView and once as
   * listItemAlarmContainer, after all six lookups have succeeded.
   */
  private ItemAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull CheckBox checkBox, @NonNull TextView dateTv,
      @NonNull ConstraintLayout listItemAlarmContainer, @NonNull ImageView listItemAlarmImage,
      @NonNull TextView listItemAlarmTitle, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.checkBox = checkBox;
    this.dateTv = dateTv;
    this.listItemAlarmContainer = listItemAlarmContainer;
    this.listItemAlarmImage = listItemAlarmImage;
    this.listItemAlarmTitle = listItemAlarmTitle;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the ConstraintLayout itself. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    // Lookups follow the order written, and each one sets id before it searches. If category_name
    // is missing, id holds it at the break, and no other view is searched.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The view under check_box must be a CheckBox or a subclass of it. Another class fails this
      // assignment's cast with ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups have succeeded. With a
      // non-ConstraintLayout root that lacks check_box, the result is a NullPointerException about
      // check_box; if all three views are present, a ClassCastException is thrown here instead.
      ConstraintLayout listItemAlarmContainer = (ConstraintLayout) rootView;

      id = R.id.list_item_alarm_image;
      ImageView listItemAlarmImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmImage == null) {
        break missingId;
      }

      id = R.id.list_item_alarm_title;
      TextView listItemAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // Reuses the root as both rootView and listItemAlarmContainer, so the two fields always hold
      // the same object.
      return new ItemAlarmListBinding((ConstraintLayout) rootView, categoryName, checkBox, dateTv,
          listItemAlarmContainer, listItemAlarmImage, listItemAlarmTitle, tagIv);
    }
    // Turns the id left by the break into its package:type/name form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
