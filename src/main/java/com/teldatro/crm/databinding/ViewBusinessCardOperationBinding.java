/*
 * Binds the view_business_card_operation layout, whose top view is a FrameLayout, to typed fields.
 * inflate creates the tree, and bind finds nine required descendants by id in declaration order.
 * Only when all nine are present does bind call the private constructor. A missing view stops bind
 * with an exception naming the first absent id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ViewBusinessCardOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Found by id beneath the root, so it is a different view from the FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup. The
   * LinearLayout fields are different: there the assignment casts the result.
   */
  @NonNull
  public final View viewAddNew;

  @NonNull
  public final View viewContacts;

  @NonNull
  public final View viewPhoto;

  @NonNull
  public final View viewScan;

  /**
   * Private: only bind creates instances, after checking every argument for null.
   */
  private ViewBusinessCardOperationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAddNew, @NonNull LinearLayout llContacts,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llRoot, @NonNull LinearLayout llScan,
      @NonNull View viewAddNew, @NonNull View viewContacts, @NonNull View viewPhoto,
      @NonNull View viewScan) {
    this.rootView = rootView;
    this.llAddNew = llAddNew;
    this.llContacts = llContacts;
    this.llPhoto = llPhoto;
    this.llRoot = llRoot;
    this.llScan = llScan;
    this.viewAddNew = viewAddNew;
    this.viewContacts = viewContacts;
    this.viewPhoto = viewPhoto;
    this.viewScan = viewScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessCardOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessCardOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the FrameLayout
    // root and not parent. A given parent still supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.view_business_card_operation, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessCardOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow field order, so if both ll_photo and view_scan are missing, the exception
    // names ll_photo.
    missingId: {
      id = R.id.ll_add_new;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.view_add_new;
      View viewAddNew = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNew == null) {
        break missingId;
      }

      id = R.id.view_contacts;
      View viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_photo;
      View viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      id = R.id.view_scan;
      View viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, which can happen only
      // after all nine lookups have passed.
      return new ViewBusinessCardOperationBinding((FrameLayout) rootView, llAddNew, llContacts,
          llPhoto, llRoot, llScan, viewAddNew, viewContacts, viewPhoto, viewScan);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
