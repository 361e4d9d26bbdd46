/*
 * Binds the item_text layout under a LinearLayout root, exposing a plain View divider, ImageViews
 * iv_end and iv_start, and a TextView tv. Both inflate overloads inflate and pass the root to
 * bind. bind looks up the four ids in that order and builds the instance through the private
 * constructor, or throws naming the first id it cannot find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class at the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tv;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivEnd, @NonNull ImageView ivStart, @NonNull TextView tv) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with a parent but without attaching lets the container supply layout params.
    // Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // divider is checked first, so if both divider and tv are missing, the message names divider
      // only.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemTextBinding((LinearLayout) rootView, divider, ivEnd, ivStart, tv);
    }
    // Runs only after a break. The NullPointerException carries the missing view's full resource
    // name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
