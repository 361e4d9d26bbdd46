/*
 * Binds the item_task_type_list layout: three ImageViews and three TextViews under a LinearLayout
 * root. Callers inflate through either inflate overload or hand an existing root to bind. Both
 * paths end in bind, which looks up the six children in a fixed order and throws on the first one
 * absent. Because the constructor is private and reached only after those checks, fields on a
 * returned binding are never null.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final TextView tvChooseItem;

  @NonNull
  public final TextView tvChooseItem2;

  @NonNull
  public final TextView tvChooseItem3;

  private ItemTaskTypeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelected, @NonNull ImageView ivSelected2,
      @NonNull TextView tvChooseItem, @NonNull TextView tvChooseItem2,
      @NonNull TextView tvChooseItem3) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.ivSelected2 = ivSelected2;
    this.tvChooseItem = tvChooseItem;
    this.tvChooseItem2 = tvChooseItem2;
    this.tvChooseItem3 = tvChooseItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag lets the inflater derive layout params from it while
    // leaving attachment to the explicit addView step.
    View root = inflater.inflate(R.layout.item_task_type_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTypeListBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // Lookup order decides the report: with iv_selected2 and tv_choose_item3 both absent, id still
    // equals iv_selected2 at the break, so that one is named.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected2;
      ImageView ivSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_item;
      TextView tvChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem == null) {
        break missingId;
      }

      id = R.id.tv_choose_item2;
      TextView tvChooseItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_item3;
      TextView tvChooseItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseItem3 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root class throws
      // ClassCastException here.
      return new ItemTaskTypeListBinding((LinearLayout) rootView, ivHead, ivSelected, ivSelected2,
          tvChooseItem, tvChooseItem2, tvChooseItem3);
    }
    // The failing id is converted to its resource name for the message, and the exception thrown
    // is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
