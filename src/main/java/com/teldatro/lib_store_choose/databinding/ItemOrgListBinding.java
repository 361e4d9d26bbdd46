/*
 * Gives typed access to the views of the item_org_list layout: two images, a name text and the
 * LinearLayout root, which is also exposed as llItem. inflate builds the layout and passes the
 * root to bind, which resolves the three children by id and constructs the binding only if all
 * exist, else throws a NullPointerException naming the missing id.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemOrgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrgIco;

  @NonNull
  public final ImageView imgRight;

  /**
   * Same object as rootView, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvStoreOrgName;

  private ItemOrgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOrgIco,
      @NonNull ImageView imgRight, @NonNull LinearLayout llItem,
      @NonNull TextView tvStoreOrgName) {
    this.rootView = rootView;
    this.imgOrgIco = imgOrgIco;
    this.imgRight = imgRight;
    this.llItem = llItem;
    this.tvStoreOrgName = tvStoreOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned; a given parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_org_list, parent, false);
    // Attaching with a null parent fails at addView, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the ids below are searched among its descendants only.
   */
  @NonNull
  public static ItemOrgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The root is cast here, so a non-LinearLayout root throws ClassCastException before
      // tv_store_org_name is checked.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_store_org_name;
      TextView tvStoreOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrgName == null) {
        break missingId;
      }

      return new ItemOrgListBinding((LinearLayout) rootView, imgOrgIco, imgRight, llItem,
          tvStoreOrgName);
    }
    // id still holds the failed lookup's constant, expanded to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
