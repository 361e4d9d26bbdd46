/*
 * Binds the view_shop_report_home layout to final fields: a LinearLayout root holding one
 * ImageView and five TextViews. Both inflate overloads end in bind. bind resolves every child by
 * id and calls the private constructor only after all six are found, so a returned binding never
 * holds a null child. A layout that lacks any of these ids fails inside bind with a
 * NullPointerException naming that id, instead of failing later when the view is first used.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ViewShopReportHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout after all child lookups
   * succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView itemHomeShopPaperAuthor;

  @NonNull public final TextView itemHomeShopPaperContent;

  @NonNull public final ImageView itemHomeShopPaperCover;

  @NonNull public final TextView itemHomeShopPaperDate;

  @NonNull public final TextView itemHomeShopPaperTitle;

  @NonNull public final TextView itemHomeShopPaperViews;

  private ViewShopReportHomeBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView itemHomeShopPaperAuthor,
      @NonNull TextView itemHomeShopPaperContent,
      @NonNull ImageView itemHomeShopPaperCover,
      @NonNull TextView itemHomeShopPaperDate,
      @NonNull TextView itemHomeShopPaperTitle,
      @NonNull TextView itemHomeShopPaperViews) {
    this.rootView = rootView;
    this.itemHomeShopPaperAuthor = itemHomeShopPaperAuthor;
    this.itemHomeShopPaperContent = itemHomeShopPaperContent;
    this.itemHomeShopPaperCover = itemHomeShopPaperCover;
    this.itemHomeShopPaperDate = itemHomeShopPaperDate;
    this.itemHomeShopPaperTitle = itemHomeShopPaperTitle;
    this.itemHomeShopPaperViews = itemHomeShopPaperViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopReportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from a container, and it stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopReportHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so parent only supplies LayoutParams. If the inflater
    // attached the view itself it would return the parent, and bind would then be handed the wrong
    // view.
    View root = inflater.inflate(R.layout.view_shop_report_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopReportHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any break leaves this block with id still set to the lookup that failed. Success never
    // reaches the code after the block, because the block ends in return.
    missingId:
    {
      id = R.id.item_home_shop_paper_author;
      TextView itemHomeShopPaperAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperAuthor == null) {
        break missingId;
      }

      id = R.id.item_home_shop_paper_content;
      TextView itemHomeShopPaperContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperContent == null) {
        break missingId;
      }

      id = R.id.item_home_shop_paper_cover;
      ImageView itemHomeShopPaperCover = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperCover == null) {
        break missingId;
      }

      id = R.id.item_home_shop_paper_date;
      TextView itemHomeShopPaperDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperDate == null) {
        break missingId;
      }

      id = R.id.item_home_shop_paper_title;
      TextView itemHomeShopPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperTitle == null) {
        break missingId;
      }

      id = R.id.item_home_shop_paper_views;
      TextView itemHomeShopPaperViews = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShopPaperViews == null) {
        break missingId;
      }

      return new ViewShopReportHomeBinding(
          (LinearLayout) rootView,
          itemHomeShopPaperAuthor,
          itemHomeShopPaperContent,
          itemHomeShopPaperCover,
          itemHomeShopPaperDate,
          itemHomeShopPaperTitle,
          itemHomeShopPaperViews);
    }
    // Example: if item_home_shop_paper_date is absent, id still holds
    // R.id.item_home_shop_paper_date. getResourceName then yields its full name in the form
    // package:id/item_home_shop_paper_date, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
