/*
 * Binds the item_edit_path_content layout, a ConstraintLayout root with an ImageView, a
 * RelativeLayout and a TextView, exposed as public final fields. inflate creates the view and
 * attaches it when asked, then bind resolves the three children by ID and builds the holder, or
 * throws naming the first missing ID. The instance keeps only the references fixed in its
 * constructor.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemEditPathContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imDescRenameDel;

  @NonNull
  public final RelativeLayout rlPathEditOrDel;

  @NonNull
  public final TextView tvPathName;

  private ItemEditPathContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imDescRenameDel, @NonNull RelativeLayout rlPathEditOrDel,
      @NonNull TextView tvPathName) {
    this.rootView = rootView;
    this.imDescRenameDel = imDescRenameDel;
    this.rlPathEditOrDel = rlPathEditOrDel;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPathContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and does not attach, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPathContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_path_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPathContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID so the failure path can report it; with im_desc_rename_del
      // found but rl_path_edit_or_del absent, the message names rl_path_edit_or_del.
      id = R.id.im_desc_rename_del;
      ImageView imDescRenameDel = ViewBindings.findChildViewById(rootView, id);
      if (imDescRenameDel == null) {
        break missingId;
      }

      id = R.id.rl_path_edit_or_del;
      RelativeLayout rlPathEditOrDel = ViewBindings.findChildViewById(rootView, id);
      if (rlPathEditOrDel == null) {
        break missingId;
      }

      id = R.id.tv_path_name;
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      return new ItemEditPathContentBinding((ConstraintLayout) rootView, imDescRenameDel,
          rlPathEditOrDel, tvPathName);
    }
    // getResourceName expands the ID to package:type/name, and a NullPointerException is thrown
    // instead of returning a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
