/*
 * Holds typed references to the views of the dialog_item_check layout: a CardView root with an
 * ImageView, a RecyclerView and a TextView. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up each child by id and fails with a NullPointerException naming
 * the first id it cannot find. Callers then read the public fields and getRoot.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogItemCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvCheck;

  private DialogItemCheckBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
      @NonNull RecyclerView recycleview, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.recycleview = recycleview;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root with the
    // parent's layout params but still return the root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemCheckBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogItemCheckBinding((CardView) rootView, ivCheck, recycleview, tvCheck);
    }
    // getResourceName gives the full resource name, so a missing RecyclerView is reported as
    // '<package>:id/recycleview'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
