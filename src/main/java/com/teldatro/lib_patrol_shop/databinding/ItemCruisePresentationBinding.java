/*
 * Inflates item_cruise_presentation, or wraps an inflated copy, and keeps typed references to its
 * RelativeLayout root, one ImageView and six TextViews. The root is also exposed as
 * itemCruisePresentationLayout, which holds the very same object as getRoot(). Instances come only
 * from bind, which both inflate overloads reach and which can also be called on an existing view;
 * it succeeds only when all seven children are present, and the fields never change afterwards.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruisePresentationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCruisePresentationContentTv;

  @NonNull
  public final ImageView itemCruisePresentationInfoIv;

  @NonNull
  public final TextView itemCruisePresentationInfoTv;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemCruisePresentationLayout;

  @NonNull
  public final TextView itemCruisePresentationReadTv;

  @NonNull
  public final TextView itemCruisePresentationSubscribeTv;

  @NonNull
  public final TextView itemCruisePresentationTimeTv;

  @NonNull
  public final TextView itemCruisePresentationTitleTv;

  private ItemCruisePresentationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCruisePresentationContentTv,
      @NonNull ImageView itemCruisePresentationInfoIv,
      @NonNull TextView itemCruisePresentationInfoTv,
      @NonNull RelativeLayout itemCruisePresentationLayout,
      @NonNull TextView itemCruisePresentationReadTv,
      @NonNull TextView itemCruisePresentationSubscribeTv,
      @NonNull TextView itemCruisePresentationTimeTv,
      @NonNull TextView itemCruisePresentationTitleTv) {
    this.rootView = rootView;
    this.itemCruisePresentationContentTv = itemCruisePresentationContentTv;
    this.itemCruisePresentationInfoIv = itemCruisePresentationInfoIv;
    this.itemCruisePresentationInfoTv = itemCruisePresentationInfoTv;
    this.itemCruisePresentationLayout = itemCruisePresentationLayout;
    this.itemCruisePresentationReadTv = itemCruisePresentationReadTv;
    this.itemCruisePresentationSubscribeTv = itemCruisePresentationSubscribeTv;
    this.itemCruisePresentationTimeTv = itemCruisePresentationTimeTv;
    this.itemCruisePresentationTitleTv = itemCruisePresentationTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below, which calls addView on parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cruise_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePresentationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go content, info image, info text, read, subscribe, time, title; the first absent
    // one in this order is the one reported.
    missingId: {
      id = R.id.item_cruise_presentation_content_tv;
      // The lookup returns whatever view has the id; assigning it to TextView makes a view of
      // another type fail with ClassCastException rather than be reported missing.
      TextView itemCruisePresentationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationContentTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_presentation_info_iv;
      ImageView itemCruisePresentationInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationInfoIv == null) {
        break missingId;
      }

      id = R.id.item_cruise_presentation_info_tv;
      TextView itemCruisePresentationInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationInfoTv == null) {
        break missingId;
      }

      // Falls between the third and fourth lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once content and both info views were found; no id is set for it,
      // so it is never the reported missing view.
      RelativeLayout itemCruisePresentationLayout = (RelativeLayout) rootView;

      id = R.id.item_cruise_presentation_read_tv;
      TextView itemCruisePresentationReadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationReadTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_presentation_subscribe_tv;
      TextView itemCruisePresentationSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationSubscribeTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_presentation_time_tv;
      TextView itemCruisePresentationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationTimeTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_presentation_title_tv;
      TextView itemCruisePresentationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCruisePresentationTitleTv == null) {
        break missingId;
      }

      // Casts the root again for the private field; the same cast already succeeded for the alias
      // above, so it cannot fail here.
      return new ItemCruisePresentationBinding((RelativeLayout) rootView,
          itemCruisePresentationContentTv, itemCruisePresentationInfoIv,
          itemCruisePresentationInfoTv, itemCruisePresentationLayout, itemCruisePresentationReadTv,
          itemCruisePresentationSubscribeTv, itemCruisePresentationTimeTv,
          itemCruisePresentationTitleTv);
    }
    // For example, with content, both info views and read found but subscribe absent, id holds the
    // subscribe id and the message ends in package:id/item_cruise_presentation_subscribe_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
