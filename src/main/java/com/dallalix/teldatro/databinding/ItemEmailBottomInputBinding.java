/*
 * Holds typed references to the views of the item_email_bottom_input layout: an EditText, an
 * ImageView and an inner LinearLayout row under a LinearLayout root. Callers either inflate the
 * layout, which hands the new tree to bind, or pass an existing tree straight to bind. bind finds
 * every required child by id and stops at the first one that is missing. The fields are final and
 * set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemEmailBottomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final LinearLayout llEmailRow;

  private ItemEmailBottomInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivEmailDelete, @NonNull LinearLayout llEmailRow) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivEmailDelete = ivEmailDelete;
    this.llEmailRow = llEmailRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters; the next lines
    // attach by hand, and when attachToParent is true parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_email_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBottomInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports that exact view: with et_email
      // present but iv_email_delete absent, the exception names iv_email_delete.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_email_delete;
      ImageView ivEmailDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailDelete == null) {
        break missingId;
      }

      id = R.id.ll_email_row;
      LinearLayout llEmailRow = ViewBindings.findChildViewById(rootView, id);
      if (llEmailRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed tree is not a LinearLayout.
      return new ItemEmailBottomInputBinding((LinearLayout) rootView, etEmail, ivEmailDelete,
          llEmailRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
