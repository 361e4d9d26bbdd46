/*
 * Binds the item_dialog_out_of_desk_shelf layout: a ConstraintLayout root, an ImageView and a
 * TextView. bind takes the root itself as conItemDialogTag, then resolves im_is_choice and
 * tv_tag_name in that order and throws naming the first one missing. Both inflate overloads end in
 * bind.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemDialogOutOfDeskShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemDialogTag;

  @NonNull
  public final ImageView imIsChoice;

  @NonNull
  public final TextView tvTagName;

  private ItemDialogOutOfDeskShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemDialogTag, @NonNull ImageView imIsChoice,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.conItemDialogTag = conItemDialogTag;
    this.imIsChoice = imIsChoice;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogOutOfDeskShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOutOfDeskShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the inflated root rather than the
    // parent, while still letting a given parent supply LayoutParams. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_out_of_desk_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogOutOfDeskShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout conItemDialogTag = (ConstraintLayout) rootView;

      id = R.id.im_is_choice;
      ImageView imIsChoice = ViewBindings.findChildViewById(rootView, id);
      if (imIsChoice == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new ItemDialogOutOfDeskShelfBinding((ConstraintLayout) rootView, conItemDialogTag,
          imIsChoice, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
