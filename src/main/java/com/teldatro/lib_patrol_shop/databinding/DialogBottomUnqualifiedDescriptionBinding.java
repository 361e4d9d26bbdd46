/*
 * Collects typed references to the nine required children of the
 * dialog_bottom_unqualified_description layout. Among them are a CardView, a RecyclerView, a
 * nested LinearLayout and several TextViews. The inflate methods build the tree and hand the root
 * to bind. bind checks each id in field order and throws on the first absent one. Every instance
 * therefore holds non-null views, and getRoot returns the LinearLayout root.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogBottomUnqualifiedDescriptionBinding implements ViewBinding {
  /**
   * The bind argument itself, cast to LinearLayout; it is a separate view from llUnqualified.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAll;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A LinearLayout nested under the root and found by id; it is not the root, because
   * findChildViewById skips rootView itself.
   */
  @NonNull
  public final LinearLayout llUnqualified;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView stateview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSourceDropdown;

  /**
   * Private, taking the root plus nine children, so only bind creates instances and only after
   * every child has been found.
   */
  private DialogBottomUnqualifiedDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAll, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llUnqualified, @NonNull RecyclerView recycle,
      @NonNull TextView stateview, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvSourceDropdown) {
    this.rootView = rootView;
    this.cardAll = cardAll;
    this.ivSelect = ivSelect;
    this.llUnqualified = llUnqualified;
    this.recycle = recycle;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSourceDropdown = tvSourceDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomUnqualifiedDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomUnqualifiedDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_unqualified_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomUnqualifiedDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order; the first null stops the block, so later ids are
      // never searched. For example, with recycle and tv_content both absent, only recycle is
      // named.
      id = R.id.card_all;
      CardView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_unqualified;
      LinearLayout llUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (llUnqualified == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Typed TextView by this assignment; a view with id stateview of any other class throws
      // ClassCastException here.
      id = R.id.stateview;
      TextView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_source_dropdown;
      TextView tvSourceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDropdown == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all nine checks, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing-id error.
      return new DialogBottomUnqualifiedDescriptionBinding((LinearLayout) rootView, cardAll,
          ivSelect, llUnqualified, recycle, stateview, tvCancel, tvConfirm, tvContent,
          tvSourceDropdown);
    }
    // id holds whichever of the nine ids was last assigned before the break, and getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
