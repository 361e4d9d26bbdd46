/*
 * Gives typed access to the eleven child views of the item_store_change layout, whose
 * ConstraintLayout root is returned by getRoot. inflate builds the layout and hands the root to
 * bind, and bind can also be called on a view inflated elsewhere from the same layout. bind
 * searches for each id in turn and constructs the binding only after all eleven are found, so no
 * public field is null.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.DividerView;

public final class ItemStoreChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fails with ClassCastException if the view found for dv_line_top is not a DividerView.
   */
  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCertificateChange;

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

  /**
   * Typed as plain View, so a view of any class with id v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, because only bind calls it, after every lookup has succeeded.
   */
  private ItemStoreChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dvLineTop, @NonNull ImageView ivIcon,
      @NonNull TextView tvCertificateChange, @NonNull TextView tvChangeAfterContent,
      @NonNull TextView tvChangeAfterTitle, @NonNull TextView tvChangeBeforeContent,
      @NonNull TextView tvChangeBeforeTitle, @NonNull TextView tvChangePerson,
      @NonNull TextView tvChangeTime, @NonNull TextView tvChangeType, @NonNull View vDivider) {
    this.rootView = rootView;
    this.dvLineTop = dvLineTop;
    this.ivIcon = ivIcon;
    this.tvCertificateChange = tvCertificateChange;
    this.tvChangeAfterContent = tvChangeAfterContent;
    this.tvChangeAfterTitle = tvChangeAfterTitle;
    this.tvChangeBeforeContent = tvChangeBeforeContent;
    this.tvChangeBeforeTitle = tvChangeBeforeTitle;
    this.tvChangePerson = tvChangePerson;
    this.tvChangeTime = tvChangeTime;
    this.tvChangeType = tvChangeType;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's declared layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters without attaching, and attaching is done below so that one
    // flag governs it.
    View root = inflater.inflate(R.layout.item_store_change, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChangeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Ids are checked in this order, so with both tv_change_time and v_divider absent, the
      // message names tv_change_time.
      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, so at break time id holds the id that was not
      // found.
      id = R.id.tv_certificate_change;
      TextView tvCertificateChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateChange == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new ItemStoreChangeBinding((ConstraintLayout) rootView, dvLineTop, ivIcon,
          tvCertificateChange, tvChangeAfterContent, tvChangeAfterTitle, tvChangeBeforeContent,
          tvChangeBeforeTitle, tvChangePerson, tvChangeTime, tvChangeType, vDivider);
    }
    // getResourceName gives the package:type/name form of the id, which concat appends to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
