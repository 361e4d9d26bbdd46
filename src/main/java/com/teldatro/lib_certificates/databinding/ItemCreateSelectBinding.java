/*
 * Binds the three views of a selection field row: a delete ImageView plus name and value
 * TextViews. inflate builds R.layout.item_create_select and passes its root to bind. bind checks
 * iv_delete_time, tv_choose_name and tv_choose_value in that order and throws, naming the first
 * one absent. The root must be a LinearLayout for the final cast.
 */
package com.teldatro.lib_certificates.databinding;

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

import com.teldatro.lib_certificates.R;

public final class ItemCreateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteTime;

  @NonNull
  public final TextView tvChooseName;

  @NonNull
  public final TextView tvChooseValue;

  private ItemCreateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteTime, @NonNull TextView tvChooseName,
      @NonNull TextView tvChooseValue) {
    this.rootView = rootView;
    this.ivDeleteTime = ivDeleteTime;
    this.tvChooseName = tvChooseName;
    this.tvChooseValue = tvChooseValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-typed LayoutParams while the inflater
    // still returns the row view.
    View root = inflater.inflate(R.layout.item_create_select, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves the block at once, so a row missing both tv_choose_name and
    // tv_choose_value reports only tv_choose_name.
    missingId: {
      id = R.id.iv_delete_time;
      ImageView ivDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_name;
      TextView tvChooseName = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseName == null) {
        break missingId;
      }

      id = R.id.tv_choose_value;
      TextView tvChooseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseValue == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ItemCreateSelectBinding((LinearLayout) rootView, ivDeleteTime, tvChooseName,
          tvChooseValue);
    }
    // The numeric id is turned into its package:id/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
