/*
 * Binds item_user_change, a ConstraintLayout row laid out as a change record: a top divider, an
 * icon, type, person and time texts, before and after title/content pairs with arrows, a user text
 * and a plain divider view. bind resolves all thirteen children in a fixed order and builds the
 * holder only if every one is present. The first absent id stops the chain and becomes the
 * exception message. inflate creates the tree first, while bind alone wraps a view tree inflated
 * elsewhere.
 */
package com.teldatro.lib_contacts.databinding;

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

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.DividerView;

public final class ItemUserChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivChangeAfterArrow;

  @NonNull
  public final ImageView ivChangeBeforeArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvChangeAfterContent;

  @NonNull
  public final TextView tvChangeAfterTitle;

  @NonNull
  public final TextView tvChangeBeforeContent;

  @NonNull
  public final TextView tvChangeBeforeTitle;

  @NonNull
  public final TextView tvChangePerson;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvUserChange;

  /**
   * This field is typed as plain View, so any view class under v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * was found.
   */
  private ItemUserChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dvLineTop, @NonNull ImageView ivChangeAfterArrow,
      @NonNull ImageView ivChangeBeforeArrow, @NonNull ImageView ivIcon,
      @NonNull TextView tvChangeAfterContent, @NonNull TextView tvChangeAfterTitle,
      @NonNull TextView tvChangeBeforeContent, @NonNull TextView tvChangeBeforeTitle,
      @NonNull TextView tvChangePerson, @NonNull TextView tvChangeTime,
      @NonNull TextView tvChangeType, @NonNull TextView tvUserChange, @NonNull View vDivider) {
    this.rootView = rootView;
    this.dvLineTop = dvLineTop;
    this.ivChangeAfterArrow = ivChangeAfterArrow;
    this.ivChangeBeforeArrow = ivChangeBeforeArrow;
    this.ivIcon = ivIcon;
    this.tvChangeAfterContent = tvChangeAfterContent;
    this.tvChangeAfterTitle = tvChangeAfterTitle;
    this.tvChangeBeforeContent = tvChangeBeforeContent;
    this.tvChangeBeforeTitle = tvChangeBeforeTitle;
    this.tvChangePerson = tvChangePerson;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeType = tvChangeType;
    this.tvUserChange = tvUserChange;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root's
    // layout_ attributes therefore do not take effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than parent, which is what bind needs.
    // The addView below attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in alphabetical order of id. A layout missing both tv_change_time and v_divider
      // reports tv_change_time, since that lookup runs first.
      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_change_after_arrow;
      ImageView ivChangeAfterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAfterArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_before_arrow;
      ImageView ivChangeBeforeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBeforeArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_change_after_content;
      TextView tvChangeAfterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAfterContent == null) {
        break missingId;
      }

      id = R.id.tv_change_after_title;
      TextView tvChangeAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_before_content;
      TextView tvChangeBeforeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBeforeContent == null) {
        break missingId;
      }

      id = R.id.tv_change_before_title;
      TextView tvChangeBeforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBeforeTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_person;
      TextView tvChangePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePerson == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_user_change;
      TextView tvUserChange = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChange == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // A View result needs no narrowing cast, unlike the typed lookups above, which throw
      // ClassCastException when the found view is of another class.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemUserChangeBinding((ConstraintLayout) rootView, dvLineTop, ivChangeAfterArrow,
          ivChangeBeforeArrow, ivIcon, tvChangeAfterContent, tvChangeAfterTitle,
          tvChangeBeforeContent, tvChangeBeforeTitle, tvChangePerson, tvChangeTime, tvChangeType,
          tvUserChange, vDivider);
    }
    // id is left at the failed lookup's value, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
