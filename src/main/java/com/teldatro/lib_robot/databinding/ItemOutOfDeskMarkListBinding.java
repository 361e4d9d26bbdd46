/*
 * Binds the item_out_of_desk_mark_list layout, a ConstraintLayout root with two TextViews. inflate
 * creates the tree and passes it to bind, which finds tv_mark_shelf_count and then
 * tv_mark_shelf_name. If either is absent, binding ends with a NullPointerException naming the
 * first missing ID, so a returned binding has both fields non-null.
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

public final class ItemOutOfDeskMarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMarkShelfCount;

  @NonNull
  public final TextView tvMarkShelfName;

  private ItemOutOfDeskMarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMarkShelfCount, @NonNull TextView tvMarkShelfName) {
    this.rootView = rootView;
    this.tvMarkShelfCount = tvMarkShelfCount;
    this.tvMarkShelfName = tvMarkShelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfDeskMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfDeskMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attachment follows attachToParent through addView.
    View root = inflater.inflate(R.layout.item_out_of_desk_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfDeskMarkListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The count is looked up before the name, so if both are missing, tv_mark_shelf_count is the
    // one reported.
    missingId: {
      id = R.id.tv_mark_shelf_count;
      TextView tvMarkShelfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkShelfCount == null) {
        break missingId;
      }

      id = R.id.tv_mark_shelf_name;
      TextView tvMarkShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkShelfName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type.
      return new ItemOutOfDeskMarkListBinding((ConstraintLayout) rootView, tvMarkShelfCount,
          tvMarkShelfName);
    }
    // id names the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
