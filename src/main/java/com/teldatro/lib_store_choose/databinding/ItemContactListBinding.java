/*
 * Holds direct references to the views of the item_contact_list row layout, whose root is a
 * SwipeItemLayout. inflate builds the layout and hands it to bind. bind looks up each child by ID
 * in turn and either returns a binding that holds all ten views or throws, naming the first view
 * it could not find. The private constructor only stores what bind found, so every instance has
 * all of its fields set.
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

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

/**
 * A view binding class for the layout resource {@code
 * R.layout.item_contact_list}.
 */
public final class ItemContactListBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to SwipeItemLayout; getRoot returns it.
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

  /**
   * findViewById also checks the view it is called on, so this can be the same object as rootView
   * if the root carries this ID.
   */
  @NonNull
  public final SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final FrameLayout itemIcon;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvStoreListPermission;

  private ItemContactListBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView imgSlide,
      @NonNull ImageView imgStoreIco, @NonNull TextView itemContactDelete,
      @NonNull LinearLayout itemContactLayout, @NonNull TextView itemContactName,
      @NonNull ImageView itemContactSelect, @NonNull SwipeItemLayout itemContactSwipeLayout,
      @NonNull FrameLayout itemIcon, @NonNull ImageView ivPhone,
      @NonNull TextView tvStoreListPermission) {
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
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root to its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the row itself is returned rather than the
    // parent. attachToParent set to true therefore requires a non-null parent, which receives the
    // row through addView.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the first view that is missing.
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block to the throw below.
    // The return inside the block is reached only when all ten lookups succeed.
    missingId: {
      ImageView imgSlide = rootView.findViewById(R.id.img_slide);
      if (imgSlide == null) {
        missingId = "imgSlide";
        break missingId;
      }

      ImageView imgStoreIco = rootView.findViewById(R.id.img_store_ico);
      if (imgStoreIco == null) {
        missingId = "imgStoreIco";
        break missingId;
      }

      TextView itemContactDelete = rootView.findViewById(R.id.item_contact_delete);
      if (itemContactDelete == null) {
        missingId = "itemContactDelete";
        break missingId;
      }

      LinearLayout itemContactLayout = rootView.findViewById(R.id.item_contact_layout);
      if (itemContactLayout == null) {
        missingId = "itemContactLayout";
        break missingId;
      }

      TextView itemContactName = rootView.findViewById(R.id.item_contact_name);
      if (itemContactName == null) {
        missingId = "itemContactName";
        break missingId;
      }

      ImageView itemContactSelect = rootView.findViewById(R.id.item_contact_select);
      if (itemContactSelect == null) {
        missingId = "itemContactSelect";
        break missingId;
      }

      SwipeItemLayout itemContactSwipeLayout = rootView.findViewById(R.id.item_contact_swipe_layout);
      if (itemContactSwipeLayout == null) {
        missingId = "itemContactSwipeLayout";
        break missingId;
      }

      FrameLayout itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        missingId = "itemIcon";
        break missingId;
      }

      ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        missingId = "ivPhone";
        break missingId;
      }

      TextView tvStoreListPermission = rootView.findViewById(R.id.tv_store_list_permission);
      if (tvStoreListPermission == null) {
        missingId = "tvStoreListPermission";
        break missingId;
      }

      // rootView must be a SwipeItemLayout. Passing the root of a different layout that still
      // contains these IDs would fail at this cast with a ClassCastException.
      return new ItemContactListBinding((SwipeItemLayout) rootView, imgSlide, imgStoreIco,
          itemContactDelete, itemContactLayout, itemContactName, itemContactSelect,
          itemContactSwipeLayout, itemIcon, ivPhone, tvStoreListPermission);
    }
    // For example, if img_slide through item_contact_swipe_layout are found but item_icon is not,
    // the message ends in "itemIcon" and the lookups for ivPhone and tvStoreListPermission are
    // never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
