/*
 * Binds the item_ai_event_stream_picture layout, a LinearLayout root with a selection ImageView,
 * an ImageFilterView and a time TextView. Inflation leads into bind, which checks iv_select,
 * iv_stream_image and tv_stream_time in that order. bind builds the binding only when all three
 * are found, and otherwise throws naming the first one missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemAiEventStreamPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageFilterView ivStreamImage;

  @NonNull
  public final TextView tvStreamTime;

  private ItemAiEventStreamPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ImageFilterView ivStreamImage,
      @NonNull TextView tvStreamTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivStreamImage = ivStreamImage;
    this.tvStreamTime = tvStreamTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiEventStreamPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root returns detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiEventStreamPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so that bind receives the layout root. A true
    // attachToParent adds it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_event_stream_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiEventStreamPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it pointing at the absent view.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_stream_image;
      // The generic result is cast to ImageFilterView. A view with this id of another class raises
      // ClassCastException, not the missing-view error.
      ImageFilterView ivStreamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamImage == null) {
        break missingId;
      }

      id = R.id.tv_stream_time;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ItemAiEventStreamPictureBinding((LinearLayout) rootView, ivSelect, ivStreamImage,
          tvStreamTime);
    }
    // Produces the resource name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
