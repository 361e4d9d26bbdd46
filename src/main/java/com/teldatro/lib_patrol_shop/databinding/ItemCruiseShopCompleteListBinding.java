/*
 * Binds the views of the item_cruise_shop_complete_list layout to typed fields so callers avoid
 * repeated id lookups. An instance comes either from an inflate overload, which inflates the
 * layout and passes its root on, or from calling bind with a view that is already inflated; both
 * paths end in bind. bind looks up fourteen child ids in a fixed order and calls the private
 * constructor only after all of them resolve, so every public field of a returned instance is
 * non-null. If any id is absent, bind throws an exception naming that id rather than returning a
 * partly filled binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.framework.widgets.NoneScrollListView;
import com.teldatro.lib_patrol_shop.R;

/**
 * Holds the layout root plus fourteen child views in final fields, all set once in the
 * constructor, so each reference stays the same view for the life of the instance.
 */
public final class ItemCruiseShopCompleteListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCruiseMinusScore;

  @NonNull
  public final TextView itemCruiseShopCompleteContent;

  @NonNull
  public final LinearLayout itemCruiseShopCompleteLayout;

  @NonNull
  public final TextView itemCruiseShopCompleteName;

  @NonNull
  public final NoneScrollGridView itemCruiseShopCompletePhotoList;

  @NonNull
  public final NoneScrollListView itemCruiseShopCompleteRules;

  @NonNull
  public final TextView itemCruiseShopCompleteScore;

  @NonNull
  public final TextView itemCruiseShopCompleteStatus;

  @NonNull
  public final TextView itemCruiseShopCompleteTime;

  @NonNull
  public final LinearLayout itemCruiseShopLayout;

  @NonNull
  public final TextView itemCruiseShopMoney;

  @NonNull
  public final TextView itemCruiseShopSummary;

  @NonNull
  public final LinearLayout llCopyText;

  @NonNull
  public final LinearLayout llItemCruiseShopSummary;

  /**
   * Private, so bind is the only way in, and bind calls it only after checking every child
   * reference for null.
   */
  private ItemCruiseShopCompleteListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCruiseMinusScore, @NonNull TextView itemCruiseShopCompleteContent,
      @NonNull LinearLayout itemCruiseShopCompleteLayout, @NonNull TextView itemCruiseShopCompleteName,
      @NonNull NoneScrollGridView itemCruiseShopCompletePhotoList,
      @NonNull NoneScrollListView itemCruiseShopCompleteRules, @NonNull TextView itemCruiseShopCompleteScore,
      @NonNull TextView itemCruiseShopCompleteStatus, @NonNull TextView itemCruiseShopCompleteTime,
      @NonNull LinearLayout itemCruiseShopLayout, @NonNull TextView itemCruiseShopMoney,
      @NonNull TextView itemCruiseShopSummary, @NonNull LinearLayout llCopyText,
      @NonNull LinearLayout llItemCruiseShopSummary) {
    this.rootView = rootView;
    this.itemCruiseMinusScore = itemCruiseMinusScore;
    this.itemCruiseShopCompleteContent = itemCruiseShopCompleteContent;
    this.itemCruiseShopCompleteLayout = itemCruiseShopCompleteLayout;
    this.itemCruiseShopCompleteName = itemCruiseShopCompleteName;
    this.itemCruiseShopCompletePhotoList = itemCruiseShopCompletePhotoList;
    this.itemCruiseShopCompleteRules = itemCruiseShopCompleteRules;
    this.itemCruiseShopCompleteScore = itemCruiseShopCompleteScore;
    this.itemCruiseShopCompleteStatus = itemCruiseShopCompleteStatus;
    this.itemCruiseShopCompleteTime = itemCruiseShopCompleteTime;
    this.itemCruiseShopLayout = itemCruiseShopLayout;
    this.itemCruiseShopMoney = itemCruiseShopMoney;
    this.itemCruiseShopSummary = itemCruiseShopSummary;
    this.llCopyText = llCopyText;
    this.llItemCruiseShopSummary = llItemCruiseShopSummary;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopCompleteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // from XML take effect only once a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopCompleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. The attach flag
    // is always false here, so inflate returns the layout's own root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cruise_shop_complete_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopCompleteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labelled block early with id still set to the id that failed,
    // and that value is used to build the error message below.
    missingId: {
      // The lookup order decides which id is reported when several are missing; only the first
      // absent one in this sequence is named.
      id = R.id.item_cruise_minus_score;
      TextView itemCruiseMinusScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseMinusScore == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_content;
      TextView itemCruiseShopCompleteContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteContent == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_layout;
      LinearLayout itemCruiseShopCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_name;
      TextView itemCruiseShopCompleteName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteName == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_photo_list;
      NoneScrollGridView itemCruiseShopCompletePhotoList = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompletePhotoList == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_rules;
      NoneScrollListView itemCruiseShopCompleteRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteRules == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_score;
      TextView itemCruiseShopCompleteScore = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteScore == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_status;
      TextView itemCruiseShopCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteStatus == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_complete_time;
      TextView itemCruiseShopCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopCompleteTime == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_layout;
      LinearLayout itemCruiseShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopLayout == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_money;
      TextView itemCruiseShopMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopMoney == null) {
        break missingId;
      }

      id = R.id.item_cruise_shop_summary;
      TextView itemCruiseShopSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopSummary == null) {
        break missingId;
      }

      id = R.id.ll_copy_text;
      LinearLayout llCopyText = ViewBindings.findChildViewById(rootView, id);
      if (llCopyText == null) {
        break missingId;
      }

      id = R.id.ll_item_cruise_shop_summary;
      LinearLayout llItemCruiseShopSummary = ViewBindings.findChildViewById(rootView, id);
      if (llItemCruiseShopSummary == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException,
      // even after every child was found.
      return new ItemCruiseShopCompleteListBinding((LinearLayout) rootView, itemCruiseMinusScore,
          itemCruiseShopCompleteContent, itemCruiseShopCompleteLayout, itemCruiseShopCompleteName,
          itemCruiseShopCompletePhotoList, itemCruiseShopCompleteRules, itemCruiseShopCompleteScore,
          itemCruiseShopCompleteStatus, itemCruiseShopCompleteTime, itemCruiseShopLayout,
          itemCruiseShopMoney, itemCruiseShopSummary, llCopyText, llItemCruiseShopSummary);
    }
    // Example: if only ll_copy_text is absent, the first eleven lookups succeed, id holds
    // R.id.ll_copy_text when the block is left, and getResourceName turns it into a
    // "package:id/ll_copy_text" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
