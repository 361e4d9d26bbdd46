/*
 * Binds the item_contact_org_next_level layout, a LinearLayout row with an icon, two text views, a
 * selection image, a next-level image and a decoration view. The inflate methods build the tree
 * and forward its root to bind. bind finds all six fields by id, in a fixed order, and casts the
 * root only after they are all found. The private constructor just stores the results, so every
 * instance has all seven references non-null.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemContactOrgNextLevelBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code android.widget.LinearLayout}.
 *
 * <p>The root view is returned by {@link ItemContactOrgNextLevelBinding#getRoot}.
 */
public final class ItemContactOrgNextLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrgIco;

  /**
   * This is an AppCompatTextView, not a plain TextView, so the view found under this id must be of
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView itemContactNum;

  @NonNull
  public final AppCompatTextView itemListNextItem;

  @NonNull
  public final ImageView itemListOrgSelect;

  @NonNull
  public final ImageView ivOrgNext;

  /**
   * Typed as plain View, so any widget with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View viewDecoration;

  private ItemContactOrgNextLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrgIco, @NonNull AppCompatTextView itemContactNum,
      @NonNull AppCompatTextView itemListNextItem, @NonNull ImageView itemListOrgSelect,
      @NonNull ImageView ivOrgNext, @NonNull View viewDecoration) {
    this.rootView = rootView;
    this.imgOrgIco = imgOrgIco;
    this.itemContactNum = itemContactNum;
    this.itemListNextItem = itemListNextItem;
    this.itemListOrgSelect = itemListOrgSelect;
    this.ivOrgNext = ivOrgNext;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOrgNextLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOrgNextLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new LinearLayout root rather than parent;
    // the optional addView below attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_org_next_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOrgNextLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search. Leaving the block early therefore reports the
    // first missing view; for example, if both iv_org_next and view_decoration are absent, only
    // iv_org_next is named.
    missingId: {
      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      id = R.id.item_contact_num;
      // The generic lookup result is cast to AppCompatTextView at this assignment. If a different
      // view class carries this id, the failure is a ClassCastException, not the missing-view
      // error.
      AppCompatTextView itemContactNum = ViewBindings.findChildViewById(rootView, id);
      if (itemContactNum == null) {
        break missingId;
      }

      id = R.id.item_list_next_item;
      AppCompatTextView itemListNextItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListNextItem == null) {
        break missingId;
      }

      id = R.id.item_list_org_select;
      ImageView itemListOrgSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrgSelect == null) {
        break missingId;
      }

      id = R.id.iv_org_next;
      ImageView ivOrgNext = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgNext == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      View viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so with every child present, a root of
      // another type fails here.
      return new ItemContactOrgNextLevelBinding((LinearLayout) rootView, imgOrgIco, itemContactNum,
          itemListNextItem, itemListOrgSelect, ivOrgNext, viewDecoration);
    }
    // getResourceName turns the stored int back into a package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
