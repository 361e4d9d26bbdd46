/*
 * Inflates or wraps the item_problem_defer layout, a CardView item with an audit-type label, photo
 * and type images, text fields and one nested LinearLayout. It follows the same flow as the
 * change_o holder: inflate yields the root, optionally attaches it, and hands it to bind. bind
 * searches the children one by one, reuses the root itself for itemProblemLayout, and stops at the
 * first missing id. Unlike that holder it has no priority label, icon or top layout, and binds the
 * source as a plain TextView.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ItemProblemDeferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The one BorderTextView field here; widget-specific setters are reachable without a cast.
   */
  @NonNull
  public final BorderTextView btvAuditType;

  @NonNull
  public final TextView itemProblemChecks;

  @NonNull
  public final TextView itemProblemCreateName;

  @NonNull
  public final TextView itemProblemCreateTime;

  /**
   * The same object as rootView, since bind assigns the root rather than looking up a child.
   */
  @NonNull
  public final CardView itemProblemLayout;

  @NonNull
  public final ImageView itemProblemPhoto;

  @NonNull
  public final TextView itemProblemShopName;

  /**
   * Typed as TextView, so only TextView methods are available on it through this field.
   */
  @NonNull
  public final TextView itemProblemSource;

  @NonNull
  public final TextView itemProblemStatus;

  @NonNull
  public final ImageView itemProblemType;

  @NonNull
  public final LinearLayout ll;

  private ItemProblemDeferBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvAuditType, @NonNull TextView itemProblemChecks,
      @NonNull TextView itemProblemCreateName, @NonNull TextView itemProblemCreateTime,
      @NonNull CardView itemProblemLayout, @NonNull ImageView itemProblemPhoto,
      @NonNull TextView itemProblemShopName, @NonNull TextView itemProblemSource,
      @NonNull TextView itemProblemStatus, @NonNull ImageView itemProblemType,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.btvAuditType = btvAuditType;
    this.itemProblemChecks = itemProblemChecks;
    this.itemProblemCreateName = itemProblemCreateName;
    this.itemProblemCreateTime = itemProblemCreateTime;
    this.itemProblemLayout = itemProblemLayout;
    this.itemProblemPhoto = itemProblemPhoto;
    this.itemProblemShopName = itemProblemShopName;
    this.itemProblemSource = itemProblemSource;
    this.itemProblemStatus = itemProblemStatus;
    this.itemProblemType = itemProblemType;
    this.ll = ll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemDeferBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemDeferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because bind needs the item's own root, which inflate returns only in
    // that case.
    View root = inflater.inflate(R.layout.item_problem_defer, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemDeferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the exception.
    int id;
    missingId: {
      // Nine child lookups run in this order, and the first null skips the rest. If only
      // item_problem_status and ll are absent, for example, only item_problem_status is reported.
      id = R.id.btv_audit_type;
      BorderTextView btvAuditType = ViewBindings.findChildViewById(rootView, id);
      if (btvAuditType == null) {
        break missingId;
      }

      id = R.id.item_problem_checks;
      TextView itemProblemChecks = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemChecks == null) {
        break missingId;
      }

      id = R.id.item_problem_create_name;
      TextView itemProblemCreateName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCreateName == null) {
        break missingId;
      }

      id = R.id.item_problem_create_time;
      TextView itemProblemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemCreateTime == null) {
        break missingId;
      }

      // The root is used directly, so there is nothing to find or null-check. id still holds
      // item_problem_create_time, and a non-CardView root throws ClassCastException here once the
      // first four children are found.
      CardView itemProblemLayout = (CardView) rootView;

      id = R.id.item_problem_photo;
      ImageView itemProblemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemPhoto == null) {
        break missingId;
      }

      id = R.id.item_problem_shop_name;
      TextView itemProblemShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemShopName == null) {
        break missingId;
      }

      id = R.id.item_problem_source;
      TextView itemProblemSource = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemSource == null) {
        break missingId;
      }

      id = R.id.item_problem_status;
      TextView itemProblemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemStatus == null) {
        break missingId;
      }

      id = R.id.item_problem_type;
      ImageView itemProblemType = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemType == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The same cast already passed above, so this call cannot fail on type.
      return new ItemProblemDeferBinding((CardView) rootView, btvAuditType, itemProblemChecks,
          itemProblemCreateName, itemProblemCreateTime, itemProblemLayout, itemProblemPhoto,
          itemProblemShopName, itemProblemSource, itemProblemStatus, itemProblemType, ll);
    }
    // On failure the message gives the full resource name of the first missing id, e.g. one ending
    // in id/ll; an id unknown to Resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
