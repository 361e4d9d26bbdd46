/*
 * Binds a LinearLayout row holding an arrow, an icon, a second image and a title to typed fields,
 * with the root also exposed as the container. inflate produces the tree from the image-item
 * layout and passes it to bind, which resolves four children by id and constructs the binding only
 * when every one exists. The icon and image fields are both ImageViews and differ only by the id
 * each lookup uses, so swapping those ids in the layout swaps what the fields hold without any
 * error.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class SettingViewImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewImageItemArrow;

  @NonNull
  public final LinearLayout settingViewImageItemContainer;

  @NonNull
  public final ImageView settingViewImageItemIcon;

  @NonNull
  public final ImageView settingViewImageItemImage;

  @NonNull
  public final TextView settingViewImageItemTitle;

  private SettingViewImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingViewImageItemArrow,
      @NonNull LinearLayout settingViewImageItemContainer, @NonNull ImageView settingViewImageItemIcon,
      @NonNull ImageView settingViewImageItemImage, @NonNull TextView settingViewImageItemTitle) {
    this.rootView = rootView;
    this.settingViewImageItemArrow = settingViewImageItemArrow;
    this.settingViewImageItemContainer = settingViewImageItemContainer;
    this.settingViewImageItemIcon = settingViewImageItemIcon;
    this.settingViewImageItemImage = settingViewImageItemImage;
    this.settingViewImageItemTitle = settingViewImageItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the return value is the row root; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_view_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewImageItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.setting_view_image_item_arrow;
      ImageView settingViewImageItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingViewImageItemArrow == null) {
        break missingId;
      }

      // The root itself is the container; a root of another type fails with ClassCastException
      // after the arrow check has passed.
      LinearLayout settingViewImageItemContainer = (LinearLayout) rootView;

      id = R.id.setting_view_image_item_icon;
      ImageView settingViewImageItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewImageItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_image_item_image;
      ImageView settingViewImageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (settingViewImageItemImage == null) {
        break missingId;
      }

      id = R.id.setting_view_image_item_title;
      TextView settingViewImageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewImageItemTitle == null) {
        break missingId;
      }

      return new SettingViewImageItemBinding((LinearLayout) rootView, settingViewImageItemArrow,
          settingViewImageItemContainer, settingViewImageItemIcon, settingViewImageItemImage,
          settingViewImageItemTitle);
    }
    // id holds the first child found missing in the order arrow, icon, image, title, for example
    // package:id/setting_view_image_item_image when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
