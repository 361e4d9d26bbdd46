/*
 * Wraps the views of the item_contact_list_for_group layout, rooted at a SwipeItemLayout, in typed
 * fields. Either inflate overload inflates that layout without attaching it during inflation and
 * passes the root to bind. bind checks nine descendants by id in a fixed order, uses the root
 * itself for one more field, and builds the instance only when all are found. getRoot and
 * itemContactSwipeLayout then refer to the same object.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemContactListForGroupBinding implements ViewBinding {
  /**
   * Same object as itemContactSwipeLayout. Its declared type means bind must be given a
   * SwipeItemLayout root.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ImageView imgStoreIco;

  @NonNull
  public final TextView itemContactDelete;

  @NonNull
  public final LinearLayout itemContactLayout;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final ImageView itemContactSelect;

  @NonNull
  public final SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvStoreListPermission;

  private ItemContactListForGroupBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView imgSlide, @NonNull ImageView imgStoreIco,
      @NonNull TextView itemContactDelete, @NonNull LinearLayout itemContactLayout,
      @NonNull TextView itemContactName, @NonNull ImageView itemContactSelect,
      @NonNull SwipeItemLayout itemContactSwipeLayout, @NonNull FrameLayout itemIcon,
      @NonNull ImageView ivPhone, @NonNull TextView tvStoreListPermission) {
    this.rootView = rootView;
    this.imgSlide = imgSlide;
    this.imgStoreIco = imgStoreIco;
    this.itemContactDelete = itemContactDelete;
    this.itemContactLayout = itemContactLayout;
    this.itemContactName = itemContactName;
    this.itemContactSelect = itemContactSelect;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemIcon = itemIcon;
    this.ivPhone = ivPhone;
    this.tvStoreListPermission = tvStoreListPermission;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListForGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListForGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent, which is what bind must
    // receive. If a parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_contact_list_for_group, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListForGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks here to the throw, leaving id on the failing lookup. With nine
    // lookups, a root missing both img_slide and iv_phone reports img_slide, the earlier one.
    missingId: {
      id = R.id.img_slide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.img_store_ico;
      ImageView imgStoreIco = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreIco == null) {
        break missingId;
      }

      id = R.id.item_contact_delete;
      TextView itemContactDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemContactDelete == null) {
        break missingId;
      }

      id = R.id.item_contact_layout;
      LinearLayout itemContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_name;
      TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_select;
      ImageView itemContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemContactSelect == null) {
        break missingId;
      }

      // Cast instead of looked up, so this step records no id and can only fail with
      // ClassCastException. That can happen only after the six lookups above have all succeeded.
      SwipeItemLayout itemContactSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_icon;
      FrameLayout itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_store_list_permission;
      TextView tvStoreListPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreListPermission == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both fields hold the same
      // reference.
      return new ItemContactListForGroupBinding((SwipeItemLayout) rootView, imgSlide, imgStoreIco,
          itemContactDelete, itemContactLayout, itemContactName, itemContactSelect,
          itemContactSwipeLayout, itemIcon, ivPhone, tvStoreListPermission);
    }
    // Turns the recorded int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
