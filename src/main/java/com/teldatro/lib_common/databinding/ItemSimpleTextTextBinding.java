/*
 * Maps the item_simple_text_text layout, a LinearLayout with an ImageView and two TextViews, onto
 * typed fields. Both inflate overloads finish in bind. bind takes the root as contentView,
 * resolves left_iv, name_tv and state_tv in that order, and throws naming the first missing id.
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

public final class ItemSimpleTextTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  private ItemSimpleTextTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView leftIv, @NonNull TextView nameTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.leftIv = leftIv;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back since attachToRoot is false. Manual attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_simple_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Cast before the lookups, so a non-LinearLayout root throws ClassCastException even if
      // every child exists.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // For example, with name_tv present but state_tv absent, id holds state_tv when the break
      // runs and the message names it.
      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The root fills both the root and the contentView fields.
      return new ItemSimpleTextTextBinding((LinearLayout) rootView, contentView, leftIv, nameTv,
          stateTv);
    }
    // The lookup turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
