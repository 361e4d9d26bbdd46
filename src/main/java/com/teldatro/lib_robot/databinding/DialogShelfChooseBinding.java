/*
 * Holds typed references to the views of the dialog_shelf_choose layout: a ConstraintLayout root,
 * one ImageView, one RecyclerView and one TextView. Both inflate methods end in bind, and a caller
 * with an already inflated root can call bind directly. bind looks up every child by id before it
 * runs the private constructor, so a finished instance never has a null view field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogShelfChooseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same ConstraintLayout that bind
   * cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final RecyclerView recTagList;

  @NonNull
  public final TextView tvFullTagDesc;

  private DialogShelfChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imCloseDialog, @NonNull RecyclerView recTagList,
      @NonNull TextView tvFullTagDesc) {
    this.rootView = rootView;
    this.imCloseDialog = imCloseDialog;
    this.recTagList = recTagList;
    this.tvFullTagDesc = tvFullTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShelfChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives LayoutInflater no ViewGroup to build layout params for the root, so the
    // root's own layout_* attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply matching layout params while
    // still returning the layout's own root, which is what bind needs. A true attachToParent needs
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_shelf_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShelfChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, not with the missing-id exception.
      return new DialogShelfChooseBinding((ConstraintLayout) rootView, imCloseDialog, recTagList,
          tvFullTagDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
