/*
 * Binds the item_detection layout, a ConstraintLayout root with three BorderTextViews (btvClose,
 * btvSet, btvTag), an ImageView ivChoice and a TextView tvName. inflate creates the tree and hands
 * it to bind. bind resolves the five children in alphabetical id order and constructs the binding
 * only when every one is present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

/**
 * All fields are final and set only through the private constructor, which only bind calls. A held
 * instance therefore always has all five views non-null.
 */
public final class ItemDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvClose;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final TextView tvName;

  /**
   * The three BorderTextView parameters come close, set, tag, matching bind's lookup order.
   * Swapping any two would compile but would store each view in another field.
   */
  private ItemDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvClose, @NonNull BorderTextView btvSet,
      @NonNull BorderTextView btvTag, @NonNull ImageView ivChoice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvClose = btvClose;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.ivChoice = ivChoice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case. A given parent only lends layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.item_detection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if btv_tag, iv_choice and tv_name are all missing, the break happens at btv_tag
    // after btv_close and btv_set were found. Only btv_tag appears in the message.
    missingId: {
      id = R.id.btv_close;
      BorderTextView btvClose = ViewBindings.findChildViewById(rootView, id);
      if (btvClose == null) {
        break missingId;
      }

      id = R.id.btv_set;
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id);
      if (btvSet == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, after
      // all five lookups have passed.
      return new ItemDetectionBinding((ConstraintLayout) rootView, btvClose, btvSet, btvTag,
          ivChoice, tvName);
    }
    // Turns the failing id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
