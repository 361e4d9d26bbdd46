/*
 * Wraps the item_scene row: after inflation it finds a selection image and a name text inside a
 * LinearLayout root, and fails at once if either is absent. Both inflate overloads go through
 * bind, so the two paths share one lookup.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;

public final class ItemSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvName;

  private ItemSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params against, so the
    // caller has to supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new ItemSceneBinding((LinearLayout) rootView, imgSelect, tvName);
    }
    // getResourceName gives the full resource name, so a lookup that stopped at tv_name reports a
    // name ending in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
