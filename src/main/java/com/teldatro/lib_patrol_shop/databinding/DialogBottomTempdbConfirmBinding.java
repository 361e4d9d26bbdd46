/*
 * Wraps the dialog_bottom_tempdb_confirm layout: the inflate methods build the tree and hand its
 * root to bind. bind looks up five required children by id, among them the RecyclerView recycle,
 * which callers still have to give an adapter and layout manager. bind fails fast if any child is
 * absent, so holding an instance means every field refers to a live view in this tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomTempdbConfirmBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvNewCruise;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private DialogBottomTempdbConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvNewCruise, @NonNull ImageView ivClose,
      @NonNull ImageView ivCruise, @NonNull RecyclerView recycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvNewCruise = btvNewCruise;
    this.ivClose = ivClose;
    this.ivCruise = ivCruise;
    this.recycle = recycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTempdbConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTempdbConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; inflating with attachToRoot false first still lets parent's layout params apply to
    // the root.
    View root = inflater.inflate(R.layout.dialog_bottom_tempdb_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTempdbConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id wins; if both iv_close and tv_title are
      // missing, the message names iv_close and tv_title is never searched.
      id = R.id.btv_new_cruise;
      BorderTextView btvNewCruise = ViewBindings.findChildViewById(rootView, id);
      if (btvNewCruise == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cruise;
      ImageView ivCruise = ViewBindings.findChildViewById(rootView, id);
      if (ivCruise == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException and not with the missing-id message.
      return new DialogBottomTempdbConfirmBinding((LinearLayout) rootView, btvNewCruise, ivClose,
          ivCruise, recycle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
