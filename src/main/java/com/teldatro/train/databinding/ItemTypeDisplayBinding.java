/*
 * Binds the item_type_display layout, whose root is a LinearLayoutCompat, to three typed fields:
 * two TextViews and a CircleImageView. Every path to an instance goes through bind, which looks
 * each child up by id and throws on the first one absent, so a built object always holds all
 * three.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemTypeDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat. bind casts the root to this type only after all
   * three lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTypeKey;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final CircleImageView viewTypeColor;

  private ItemTypeDisplayBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTypeKey,
      @NonNull TextView tvTypeValue, @NonNull CircleImageView viewTypeColor) {
    this.rootView = rootView;
    this.tvTypeKey = tvTypeKey;
    this.tvTypeValue = tvTypeValue;
    this.viewTypeColor = viewTypeColor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterward so that inflate returns the row root
    // rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_type_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so if tv_type_value and view_type_color are both absent,
      // the exception names tv_type_value, the first failure.
      id = R.id.tv_type_key;
      TextView tvTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.view_type_color;
      CircleImageView viewTypeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeColor == null) {
        break missingId;
      }

      return new ItemTypeDisplayBinding((LinearLayoutCompat) rootView, tvTypeKey, tvTypeValue,
          viewTypeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
