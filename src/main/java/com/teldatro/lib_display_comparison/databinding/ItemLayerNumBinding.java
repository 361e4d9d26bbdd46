/*
 * Inflates a layout with a LinearLayout root and one TextView child, and keeps final references to
 * both. inflate passes the inflated root to bind. bind finds the TextView by id and throws
 * NullPointerException naming the id if it is absent.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;

public final class ItemLayerNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLayer;

  private ItemLayerNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLayer) {
    this.rootView = rootView;
    this.tvLayer = tvLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayerNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from the parent during inflation. The view joins the parent
    // through addView when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_layer_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayerNumBinding bind(@NonNull View rootView) {
    int id = R.id.tv_layer;
    TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
    if (tvLayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemLayerNumBinding((LinearLayout) rootView, tvLayer);
  }
}
