/*
 * Binds the view_handover_detail_person_info layout to typed references for its root and eight
 * child views. Either inflate overload loads the layout and passes its root to bind. bind looks up
 * each required child by id and only then calls the private constructor, so a binding never exists
 * with a child missing. A missing child ends bind with a NullPointerException naming that id's
 * resource, and a root that is not a LinearLayout fails the cast.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

/**
 * Each field is final and set once in the constructor, so an instance keeps the views found at
 * bind time even if the tree changes later.
 */
public final class ViewHandoverDetailPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button handoverDetailPersonAction;

  @NonNull
  public final View handoverDetailPersonEndDivider;

  @NonNull
  public final AppCompatImageView handoverDetailPersonImage;

  @NonNull
  public final FrameLayout handoverDetailPersonLayout;

  @NonNull
  public final TextView handoverDetailPersonName;

  @NonNull
  public final TextView handoverDetailPersonStatus;

  @NonNull
  public final CircleTextView handoverDetailPersonText;

  @NonNull
  public final TextView tvGoldHaveBeenGiven;

  /**
   * Stores the references without checking them, because bind reaches this call only after every
   * lookup returned a non-null view.
   */
  private ViewHandoverDetailPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button handoverDetailPersonAction, @NonNull View handoverDetailPersonEndDivider,
      @NonNull AppCompatImageView handoverDetailPersonImage,
      @NonNull FrameLayout handoverDetailPersonLayout, @NonNull TextView handoverDetailPersonName,
      @NonNull TextView handoverDetailPersonStatus,
      @NonNull CircleTextView handoverDetailPersonText, @NonNull TextView tvGoldHaveBeenGiven) {
    this.rootView = rootView;
    this.handoverDetailPersonAction = handoverDetailPersonAction;
    this.handoverDetailPersonEndDivider = handoverDetailPersonEndDivider;
    this.handoverDetailPersonImage = handoverDetailPersonImage;
    this.handoverDetailPersonLayout = handoverDetailPersonLayout;
    this.handoverDetailPersonName = handoverDetailPersonName;
    this.handoverDetailPersonStatus = handoverDetailPersonStatus;
    this.handoverDetailPersonText = handoverDetailPersonText;
    this.tvGoldHaveBeenGiven = tvGoldHaveBeenGiven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is the layout's top view and never the parent
    // passed to inflate.
    return rootView;
  }

  @NonNull
  public static ViewHandoverDetailPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverDetailPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_handover_detail_person_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child view is missing the exception comes after the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewHandoverDetailPersonInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null on no match; if both
      // handover_detail_person_name and tv_gold_have_been_given are absent, the message names
      // handover_detail_person_name because it is checked earlier.
      id = R.id.handover_detail_person_action;
      Button handoverDetailPersonAction = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonAction == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_end_divider;
      View handoverDetailPersonEndDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonEndDivider == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_image;
      AppCompatImageView handoverDetailPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonImage == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_layout;
      FrameLayout handoverDetailPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonLayout == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_name;
      TextView handoverDetailPersonName = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonName == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_status;
      TextView handoverDetailPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonStatus == null) {
        break missingId;
      }

      id = R.id.handover_detail_person_text;
      CircleTextView handoverDetailPersonText = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailPersonText == null) {
        break missingId;
      }

      id = R.id.tv_gold_have_been_given;
      TextView tvGoldHaveBeenGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldHaveBeenGiven == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewHandoverDetailPersonInfoBinding((LinearLayout) rootView,
          handoverDetailPersonAction, handoverDetailPersonEndDivider, handoverDetailPersonImage,
          handoverDetailPersonLayout, handoverDetailPersonName, handoverDetailPersonStatus,
          handoverDetailPersonText, tvGoldHaveBeenGiven);
    }
    // Turns the numeric id left by the break into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
