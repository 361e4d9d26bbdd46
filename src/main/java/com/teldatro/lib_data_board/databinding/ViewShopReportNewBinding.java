/*
 * Holds direct references to the ten child views of the view_shop_report_new layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up every child by id once and
 * passes them to the private constructor, so callers read fields instead of repeating
 * findViewById. A binding is produced only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.widget.RatioImageView;

public final class ViewShopReportNewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeShopPaperAuthor;

  @NonNull
  public final TextView itemHomeShopPaperContent;

  /**
   * Declared as RatioImageView, so the element carrying this id in the layout must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RatioImageView itemHomeShopPaperCover;

  @NonNull
  public final TextView itemHomeShopPaperDate;

  @NonNull
  public final TextView itemHomeShopPaperTitle;

  @NonNull
  public final TextView itemHomeShopPaperViews;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ViewShopReportNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeShopPaperAuthor, @NonNull TextView itemHomeShopPaperContent,
      @NonNull RatioImageView itemHomeShopPaperCover, @NonNull TextView itemHomeShopPaperDate,
      @NonNull TextView itemHomeShopPaperTitle, @NonNull TextView itemHomeShopPaperViews,
      @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemHomeShopPaperAuthor = itemHomeShopPaperAuthor;
    this.itemHomeShopPaperContent = itemHomeShopPaperContent;
    this.itemHomeShopPaperCover = itemHomeShopPaperCover;
    this.itemHomeShopPaperDate = itemHomeShopPaperDate;
    this.itemHomeShopPaperTitle = itemHomeShopPaperTitle;
    this.itemHomeShopPaperViews = itemHomeShopPaperViews;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a container, so the
    // caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attachment is
    // forced to false and done separately below, because inflating with attachment would return
    // the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.view_shop_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopReportNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // which skips the constructor and reaches the throw. The lookups run in a fixed order, so if
    // tv_like and tv_share were both absent, only tv_like would be reported.
    missingId: {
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
      RatioImageView itemHomeShopPaperCover = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new ViewShopReportNewBinding((LinearLayout) rootView, itemHomeShopPaperAuthor,
          itemHomeShopPaperContent, itemHomeShopPaperCover, itemHomeShopPaperDate,
          itemHomeShopPaperTitle, itemHomeShopPaperViews, tvComment, tvLike, tvShare,
          viewDivider);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the layout id, for example ending in id/tv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
