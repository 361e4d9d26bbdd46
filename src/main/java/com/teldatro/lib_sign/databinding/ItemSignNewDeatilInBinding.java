/*
 * Binds the item_sign_new_deatil_in layout, whose root is a RelativeLayout, to sixteen typed
 * views. These are photo and load-more images, shop, address, time and day, month and week texts,
 * a Space, three LinearLayouts and two nested RelativeLayouts. The inflate overloads build the
 * tree and pass it to bind. bind looks up fifteen ids in a fixed order, reuses the cast root as
 * itemSignDetailItemLayout, and calls the constructor only when every lookup succeeds. No field is
 * ever null, and the instance holds references only, with no state of its own.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemSignNewDeatilInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSignDetailInPhoto;

  @NonNull
  public final ImageView itemSignDetailInPhotoArrow;

  /**
   * The same object as rootView, taken from a cast in bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout itemSignDetailItemLayout;

  /**
   * The AppCompatTextView type is enforced at the lookup: a view of another class under
   * item_sign_detail_shop or item_sign_detail_sign_address throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView itemSignDetailShop;

  @NonNull
  public final AppCompatTextView itemSignDetailSignAddress;

  @NonNull
  public final Space itemSignDetailSpace;

  @NonNull
  public final TextView itemSignDetailTime;

  @NonNull
  public final ImageView ivLoadMore;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Found by id below the root, so rlDetailLayout and rlLayout are always views other than
   * rootView, though all three are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlDetailLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ItemSignNewDeatilInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSignDetailInPhoto, @NonNull ImageView itemSignDetailInPhotoArrow,
      @NonNull RelativeLayout itemSignDetailItemLayout, @NonNull AppCompatTextView itemSignDetailShop,
      @NonNull AppCompatTextView itemSignDetailSignAddress, @NonNull Space itemSignDetailSpace,
      @NonNull TextView itemSignDetailTime, @NonNull ImageView ivLoadMore,
      @NonNull LinearLayout llDateLayout, @NonNull LinearLayout llHeadLayout,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlDetailLayout,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.itemSignDetailInPhoto = itemSignDetailInPhoto;
    this.itemSignDetailInPhotoArrow = itemSignDetailInPhotoArrow;
    this.itemSignDetailItemLayout = itemSignDetailItemLayout;
    this.itemSignDetailShop = itemSignDetailShop;
    this.itemSignDetailSignAddress = itemSignDetailSignAddress;
    this.itemSignDetailSpace = itemSignDetailSpace;
    this.itemSignDetailTime = itemSignDetailTime;
    this.ivLoadMore = ivLoadMore;
    this.llDateLayout = llDateLayout;
    this.llHeadLayout = llHeadLayout;
    this.llLayout = llLayout;
    this.rlDetailLayout = rlDetailLayout;
    this.rlLayout = rlLayout;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignNewDeatilInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignNewDeatilInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; addView runs on parent when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_new_deatil_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignNewDeatilInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_sign_detail_in_photo;
      // findChildViewById searches each child subtree of rootView in child order but never
      // rootView itself, and returns null for a root that is not a ViewGroup; with duplicate ids,
      // the first child subtree holding the id supplies the view.
      ImageView itemSignDetailInPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailInPhoto == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_in_photo_arrow;
      ImageView itemSignDetailInPhotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailInPhotoArrow == null) {
        break missingId;
      }

      // The cast runs after the two photo lookups, so a missing photo id is reported ahead of a
      // wrong root type; a root other than a RelativeLayout with both photos present fails here
      // with ClassCastException.
      RelativeLayout itemSignDetailItemLayout = (RelativeLayout) rootView;

      id = R.id.item_sign_detail_shop;
      AppCompatTextView itemSignDetailShop = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailShop == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_sign_address;
      AppCompatTextView itemSignDetailSignAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailSignAddress == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_space;
      Space itemSignDetailSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailSpace == null) {
        break missingId;
      }

      id = R.id.item_sign_detail_time;
      TextView itemSignDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSignDetailTime == null) {
        break missingId;
      }

      // The remaining ten lookups follow one pattern; each reassigns id first, so a break always
      // leaves id pointing at the view that was not found.
      id = R.id.iv_load_more;
      ImageView ivLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMore == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_head_layout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_detail_layout;
      RelativeLayout rlDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: a layout missing both tv_day and tv_week
      // reports tv_day, because the block exits at the first null and never reaches tv_week.
      return new ItemSignNewDeatilInBinding((RelativeLayout) rootView, itemSignDetailInPhoto,
          itemSignDetailInPhotoArrow, itemSignDetailItemLayout, itemSignDetailShop,
          itemSignDetailSignAddress, itemSignDetailSpace, itemSignDetailTime, ivLoadMore,
          llDateLayout, llHeadLayout, llLayout, rlDetailLayout, rlLayout, tvDay, tvMonth, tvWeek);
    }
    // For example, with every id present except iv_load_more, the message ends with a resource
    // name in the form package:id/iv_load_more, and the eight ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
