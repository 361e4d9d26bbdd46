/*
 * Binds the item_device_list layout to final fields. Its CardView root holds three ImageViews, a
 * CircleImageView, a LinearLayout, a RelativeLayout and two TextViews. Either inflate overload, or
 * a tree inflated elsewhere, goes through bind. bind looks up the eight children in a fixed order
 * and throws a NullPointerException naming the first absent id. Only after all eight are found
 * does it cast the root to CardView and call the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * bind casts the root it is given to CardView, so the layout's outermost element must be a
   * CardView or binding throws ClassCastException after the lookups.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView activityDeviceNeedSdState;

  /**
   * Declared as CircleImageView from a separate widget package. The lookup's generic result is
   * cast to that class on assignment, so a plain ImageView under this id throws ClassCastException
   * instead of reaching the missing-id report.
   */
  @NonNull
  public final CircleImageView isSdCardHealth;

  @NonNull
  public final ImageView itemDeviceListImage;

  @NonNull
  public final LinearLayout itemDeviceListLayout;

  @NonNull
  public final TextView itemDeviceListName;

  @NonNull
  public final TextView itemDeviceListOffline;

  @NonNull
  public final RelativeLayout itemDeviceListTitleLayout;

  @NonNull
  public final ImageView play;

  private ItemDeviceListBinding(@NonNull CardView rootView,
      @NonNull ImageView activityDeviceNeedSdState, @NonNull CircleImageView isSdCardHealth,
      @NonNull ImageView itemDeviceListImage, @NonNull LinearLayout itemDeviceListLayout,
      @NonNull TextView itemDeviceListName, @NonNull TextView itemDeviceListOffline,
      @NonNull RelativeLayout itemDeviceListTitleLayout, @NonNull ImageView play) {
    this.rootView = rootView;
    this.activityDeviceNeedSdState = activityDeviceNeedSdState;
    this.isSdCardHealth = isSdCardHealth;
    this.itemDeviceListImage = itemDeviceListImage;
    this.itemDeviceListLayout = itemDeviceListLayout;
    this.itemDeviceListName = itemDeviceListName;
    this.itemDeviceListOffline = itemDeviceListOffline;
    this.itemDeviceListTitleLayout = itemDeviceListTitleLayout;
    this.play = play;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams, so its layout_
    // attributes apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: the first five children are present but item_device_list_offline is absent. id
    // holds item_device_list_offline when the block exits, and the title layout and play lookups
    // never run.
    missingId: {
      id = R.id.activity_device_need_sd_state;
      ImageView activityDeviceNeedSdState = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceNeedSdState == null) {
        break missingId;
      }

      id = R.id.is_sd_card_health;
      CircleImageView isSdCardHealth = ViewBindings.findChildViewById(rootView, id);
      if (isSdCardHealth == null) {
        break missingId;
      }

      id = R.id.item_device_list_image;
      ImageView itemDeviceListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceListImage == null) {
        break missingId;
      }

      id = R.id.item_device_list_layout;
      LinearLayout itemDeviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceListLayout == null) {
        break missingId;
      }

      id = R.id.item_device_list_name;
      TextView itemDeviceListName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceListName == null) {
        break missingId;
      }

      id = R.id.item_device_list_offline;
      TextView itemDeviceListOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceListOffline == null) {
        break missingId;
      }

      id = R.id.item_device_list_title_layout;
      RelativeLayout itemDeviceListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceListTitleLayout == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((CardView) rootView, activityDeviceNeedSdState,
          isSdCardHealth, itemDeviceListImage, itemDeviceListLayout, itemDeviceListName,
          itemDeviceListOffline, itemDeviceListTitleLayout, play);
    }
    // Only a break reaches here, so id names exactly the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
