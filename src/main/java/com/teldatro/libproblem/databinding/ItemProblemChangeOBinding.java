/*
 * Inflates or wraps the item_problem_change_o layout, a CardView item, and holds references to its
 * priority and source labels, icons, photo, text fields and two nested LinearLayouts. inflate
 * builds the root with the parent's layout params, may attach it, and then calls bind. bind
 * resolves each child in turn under the root, and the itemProblemLayout field is simply the root
 * itself. The first absent child stops the search and is named in the thrown exception; otherwise
 * the constructor receives all thirteen views plus the root.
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

public final class ItemProblemChangeOBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A BorderTextView, so setters specific to that widget are available on it without a cast.
   */
  @NonNull
  public final BorderTextView btvPriority;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemProblemChecks;

  @NonNull
  public final TextView itemProblemCreateName;

  @NonNull
  public final TextView itemProblemCreateTime;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for a child; changing either changes the one card.
   */
  @NonNull
  public final CardView itemProblemLayout;

  @NonNull
  public final ImageView itemProblemPhoto;

  @NonNull
  public final TextView itemProblemShopName;

  /**
   * Also a BorderTextView here, whereas the defer item binds its source as a plain TextView.
   */
  @NonNull
  public final BorderTextView itemProblemSource;

  @NonNull
  public final TextView itemProblemStatus;

  @NonNull
  public final ImageView itemProblemType;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTop;

  private ItemProblemChangeOBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvPriority, @NonNull ImageView itemIcon,
      @NonNull TextView itemProblemChecks, @NonNull TextView itemProblemCreateName,
      @NonNull TextView itemProblemCreateTime, @NonNull CardView itemProblemLayout,
      @NonNull ImageView itemProblemPhoto, @NonNull TextView itemProblemShopName,
      @NonNull BorderTextView itemProblemSource, @NonNull TextView itemProblemStatus,
      @NonNull ImageView itemProblemType, @NonNull LinearLayout ll, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.btvPriority = btvPriority;
    this.itemIcon = itemIcon;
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
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemChangeOBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemChangeOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated CardView itself comes back, which bind casts.
    View root = inflater.inflate(R.layout.item_problem_change_o, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemChangeOBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is named in the exception.
    int id;
    missingId: {
      // Ten child lookups follow, in this order; a missing one skips every later check, so only
      // one id is ever reported even if several are absent.
      id = R.id.btv_priority;
      BorderTextView btvPriority = ViewBindings.findChildViewById(rootView, id);
      if (btvPriority == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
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

      // No lookup and no null check are needed because this is the root. id is not updated, and a
      // non-CardView root throws ClassCastException here, but only after the first four children
      // have been found.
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
      BorderTextView itemProblemSource = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // By this point the same cast has already succeeded, so this one cannot fail.
      return new ItemProblemChangeOBinding((CardView) rootView, btvPriority, itemIcon,
          itemProblemChecks, itemProblemCreateName, itemProblemCreateTime, itemProblemLayout,
          itemProblemPhoto, itemProblemShopName, itemProblemSource, itemProblemStatus,
          itemProblemType, ll, llTop);
    }
    // The message carries the full resource name, e.g. one ending in id/ll_top when only the last
    // lookup fails; an id unknown to Resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
