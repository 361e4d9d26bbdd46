/*
 * Binds the item_cruise_shop_simple_tour layout, whose root is a SwipeMenuLayout, to fourteen
 * typed fields. These are four text views, three radio buttons and their RadioGroup, two image
 * views, a CardView, the swipe content row and two SwipeMenuView menus. Both inflate overloads
 * lead to bind, which looks up each child by id in a fixed order and builds the object only when
 * all of them are found. The private constructor sets every field once, so a binding always
 * reflects the single view tree it was made from.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.recyclerview.SwipeMenuLayout;
import com.teldatro.widget.recyclerview.SwipeMenuView;

public final class ItemCruiseShopSimpleTourBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView itemCruiseShopDetailItem;

  @NonNull
  public final TextView moneyTagTv;

  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final ImageView operateMoreIv;

  @NonNull
  public final RadioButton positiveRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CardView scoreCardView;

  @NonNull
  public final TextView scoreTagTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final RadioButton unfitRb;

  private ItemCruiseShopSimpleTourBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView itemCruiseShopDetailItem, @NonNull TextView moneyTagTv,
      @NonNull RadioButton negativeRb, @NonNull ImageView operateMoreIv,
      @NonNull RadioButton positiveRb, @NonNull RadioGroup radioGroup,
      @NonNull CardView scoreCardView, @NonNull TextView scoreTagTv, @NonNull TextView scoreTv,
      @NonNull LinearLayout swipeContent, @NonNull SwipeMenuView swipeLeft,
      @NonNull SwipeMenuView swipeRight, @NonNull ImageView takePhotoIv,
      @NonNull RadioButton unfitRb) {
    this.rootView = rootView;
    this.itemCruiseShopDetailItem = itemCruiseShopDetailItem;
    this.moneyTagTv = moneyTagTv;
    this.negativeRb = negativeRb;
    this.operateMoreIv = operateMoreIv;
    this.positiveRb = positiveRb;
    this.radioGroup = radioGroup;
    this.scoreCardView = scoreCardView;
    this.scoreTagTv = scoreTagTv;
    this.scoreTv = scoreTv;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
    this.takePhotoIv = takePhotoIv;
    this.unfitRb = unfitRb;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopSimpleTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params;
    // they are only applied once some container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopSimpleTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_shop_simple_tour, parent, false);
    // Passing true here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopSimpleTourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first missing id. When several views are
    // absent, only the first one in this order is named in the exception.
    missingId: {
      id = R.id.item_cruise_shop_detail_item;
      // findChildViewById searches below the root, not the root itself. The lookup does not check
      // the view's class, so a view of another class under this id fails with ClassCastException
      // at this assignment.
      TextView itemCruiseShopDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseShopDetailItem == null) {
        break missingId;
      }

      id = R.id.money_tag_tv;
      TextView moneyTagTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTagTv == null) {
        break missingId;
      }

      id = R.id.negative_rb;
      RadioButton negativeRb = ViewBindings.findChildViewById(rootView, id);
      if (negativeRb == null) {
        break missingId;
      }

      id = R.id.operate_more_iv;
      ImageView operateMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (operateMoreIv == null) {
        break missingId;
      }

      id = R.id.positive_rb;
      RadioButton positiveRb = ViewBindings.findChildViewById(rootView, id);
      if (positiveRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.score_card_view;
      CardView scoreCardView = ViewBindings.findChildViewById(rootView, id);
      if (scoreCardView == null) {
        break missingId;
      }

      id = R.id.score_tag_tv;
      TextView scoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTagTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.swipe_content;
      LinearLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.swipe_left;
      SwipeMenuView swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      SwipeMenuView swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.unfit_rb;
      RadioButton unfitRb = ViewBindings.findChildViewById(rootView, id);
      if (unfitRb == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a SwipeMenuLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ItemCruiseShopSimpleTourBinding((SwipeMenuLayout) rootView,
          itemCruiseShopDetailItem, moneyTagTv, negativeRb, operateMoreIv, positiveRb, radioGroup,
          scoreCardView, scoreTagTv, scoreTv, swipeContent, swipeLeft, swipeRight, takePhotoIv,
          unfitRb);
    }
    // id still holds the last value assigned before the break, which is the missing one. For
    // example, a layout without unfit_rb arrives here with id set to R.id.unfit_rb, and the
    // message ends in the package:id/unfit_rb name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
