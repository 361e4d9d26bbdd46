/*
 * Gives typed access to the sixteen child views of the dialog_store_information layout, rooted in
 * a NestedScrollView: two RecyclerViews, a CardView, image views, a BorderTextView and plain
 * TextViews. Either inflate overload builds the tree and passes it to bind, which looks up every
 * child in a fixed order, stopping at the first id that is missing and throwing with that id's
 * name. When all sixteen are found, bind hands them to the private constructor, so a binding that
 * exists holds a non-null reference for each field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogStoreInformationBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind fills it by casting the given view to
   * NestedScrollView, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast; bind checks only
   * that some view with id card1_line exists.
   */
  @NonNull
  public final View card1Line;

  @NonNull
  public final CardView cardOther;

  @NonNull
  public final ImageFilterView ifvLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RecyclerView recyclLabel;

  @NonNull
  public final RecyclerView recycleOther;

  @NonNull
  public final TextView tvDevicesNum;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvShopRentRemind;

  /**
   * A BorderTextView from com.teldatro.widget; the lookup for tv_status casts the found view to
   * that type, so a view of another class under that id throws ClassCastException there.
   */
  @NonNull
  public final BorderTextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStoreArea;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreValidity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called from bind, and only after every lookup succeeded, so each argument is
   * non-null as the annotations state.
   */
  private DialogStoreInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull View card1Line, @NonNull CardView cardOther, @NonNull ImageFilterView ifvLogo,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancle,
      @NonNull RecyclerView recyclLabel, @NonNull RecyclerView recycleOther,
      @NonNull TextView tvDevicesNum, @NonNull TextView tvManager,
      @NonNull TextView tvShopRentRemind, @NonNull BorderTextView tvStatus,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvStoreArea,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreValidity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card1Line = card1Line;
    this.cardOther = cardOther;
    this.ifvLogo = ifvLogo;
    this.ivBack = ivBack;
    this.ivCancle = ivCancle;
    this.recyclLabel = recyclLabel;
    this.recycleOther = recycleOther;
    this.tvDevicesNum = tvDevicesNum;
    this.tvManager = tvManager;
    this.tvShopRentRemind = tvShopRentRemind;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStoreArea = tvStoreArea;
    this.tvStoreName = tvStoreName;
    this.tvStoreValidity = tvStoreValidity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but stays detached until the addView below, which runs
    // just when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_store_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreInformationBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Sixteen lookups run in declaration order; if only tv_store_name is missing, the first
    // thirteen succeed, the break leaves id on tv_store_name, and tv_store_validity and tv_title
    // are never looked up.
    missingId: {
      id = R.id.card1_line;
      View card1Line = ViewBindings.findChildViewById(rootView, id);
      if (card1Line == null) {
        break missingId;
      }

      id = R.id.card_other;
      CardView cardOther = ViewBindings.findChildViewById(rootView, id);
      if (cardOther == null) {
        break missingId;
      }

      id = R.id.ifv_logo;
      ImageFilterView ifvLogo = ViewBindings.findChildViewById(rootView, id);
      if (ifvLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.recycl_label;
      RecyclerView recyclLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclLabel == null) {
        break missingId;
      }

      id = R.id.recycle_other;
      RecyclerView recycleOther = ViewBindings.findChildViewById(rootView, id);
      if (recycleOther == null) {
        break missingId;
      }

      id = R.id.tv_devices_num;
      TextView tvDevicesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesNum == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_shop_rent_remind;
      TextView tvShopRentRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvShopRentRemind == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BorderTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_area;
      TextView tvStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreArea == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_validity;
      TextView tvStoreValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreValidity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the root is passed first, then the
      // children in the order the constructor declares them.
      return new DialogStoreInformationBinding((NestedScrollView) rootView, card1Line, cardOther,
          ifvLogo, ivBack, ivCancle, recyclLabel, recycleOther, tvDevicesNum, tvManager,
          tvShopRentRemind, tvStatus, tvStatusTitle, tvStoreArea, tvStoreName, tvStoreValidity,
          tvTitle);
    }
    // getResourceName converts the id left by the failing lookup into its full resource name, so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
