/*
 * Binds the item_edit_path_content_v3 layout, a ConstraintLayout root with one TextView,
 * tvPathName. inflate creates the view, and bind looks up tv_path_name, returning the holder or
 * throwing with that ID's name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemEditPathContentV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPathName;

  private ItemEditPathContentV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPathName) {
    // Fields are final and set once, so a holder keeps the same views for its lifetime.
    this.rootView = rootView;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPathContentV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPathContentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_path_content_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPathContentV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any exception always names tv_path_name.
      id = R.id.tv_path_name;
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemEditPathContentV3Binding((ConstraintLayout) rootView, tvPathName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
