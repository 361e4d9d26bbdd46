/*
 * Binds the views of the activity_cruise_take_photo layout to typed fields, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and returns a binding holding all of them, or throws with the
 * name of the first id it could not find. Instances cannot change after construction and keep the
 * LinearLayout root for getRoot.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCruiseTakePhotoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, because the private constructor runs only after
   * every lookup in bind has succeeded.
   */
  @NonNull
  public final AppCompatTextView cruiseShopTakePhoto;

  @NonNull
  public final ImageView cruiseTakePhoto;

  @NonNull
  public final TextView cruiseTakePhotoAdress;

  @NonNull
  public final ImageView cruiseTakePhotoDelete;

  @NonNull
  public final ProgressBar cruiseTakePhotoProgress;

  @NonNull
  public final AppCompatTextView cruiseTakePhotoShopName;

  @NonNull
  public final AppCompatTextView cruiseTakePhotoSign;

  @NonNull
  public final RelativeLayout shopChooseLocationLayout;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityCruiseTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cruiseShopTakePhoto, @NonNull ImageView cruiseTakePhoto,
      @NonNull TextView cruiseTakePhotoAdress, @NonNull ImageView cruiseTakePhotoDelete,
      @NonNull ProgressBar cruiseTakePhotoProgress,
      @NonNull AppCompatTextView cruiseTakePhotoShopName,
      @NonNull AppCompatTextView cruiseTakePhotoSign,
      @NonNull RelativeLayout shopChooseLocationLayout) {
    this.rootView = rootView;
    this.cruiseShopTakePhoto = cruiseShopTakePhoto;
    this.cruiseTakePhoto = cruiseTakePhoto;
    this.cruiseTakePhotoAdress = cruiseTakePhotoAdress;
    this.cruiseTakePhotoDelete = cruiseTakePhotoDelete;
    this.cruiseTakePhotoProgress = cruiseTakePhotoProgress;
    this.cruiseTakePhotoShopName = cruiseTakePhotoShopName;
    this.cruiseTakePhotoSign = cruiseTakePhotoSign;
    this.shopChooseLocationLayout = shopChooseLocationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; parent is passed only so the inflater can build layout
    // params that suit it, and addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_cruise_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest
    // one: if both cruise_take_photo and cruise_take_photo_sign are absent, id still holds
    // cruise_take_photo at the break.
    missingId: {
      id = R.id.cruise_shop_take_photo;
      AppCompatTextView cruiseShopTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopTakePhoto == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo;
      ImageView cruiseTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhoto == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_adress;
      TextView cruiseTakePhotoAdress = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoAdress == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_delete;
      ImageView cruiseTakePhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoDelete == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_progress;
      ProgressBar cruiseTakePhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoProgress == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_shop_name;
      AppCompatTextView cruiseTakePhotoShopName = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoShopName == null) {
        break missingId;
      }

      id = R.id.cruise_take_photo_sign;
      AppCompatTextView cruiseTakePhotoSign = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTakePhotoSign == null) {
        break missingId;
      }

      id = R.id.shop_choose_location_layout;
      RelativeLayout shopChooseLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseLocationLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityCruiseTakePhotoBinding((LinearLayout) rootView, cruiseShopTakePhoto,
          cruiseTakePhoto, cruiseTakePhotoAdress, cruiseTakePhotoDelete,
          cruiseTakePhotoProgress, cruiseTakePhotoShopName, cruiseTakePhotoSign,
          shopChooseLocationLayout);
    }
    // Reached only through a break, so id is the missing view's id, and getResourceName gives it
    // in package:type/name form, for example a message ending in :id/cruise_take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
