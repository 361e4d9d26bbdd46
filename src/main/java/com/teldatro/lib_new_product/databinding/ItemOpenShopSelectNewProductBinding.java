/*
 * Binds the item_open_shop_select_new_product layout: a LinearLayout root holding a template name
 * text and a template icon. inflate builds the view tree and passes the root to bind, which
 * resolves the two children by id and throws with the resource name of the first one absent. The
 * root also serves as itemView.
 */
package com.teldatro.lib_new_product.databinding;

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

import com.teldatro.lib_new_product.R;

public final class ItemOpenShopSelectNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCruiseTemplateName;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivTemplateIcon;

  private ItemOpenShopSelectNewProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCruiseTemplateName, @NonNull LinearLayout itemView,
      @NonNull ImageView ivTemplateIcon) {
    this.rootView = rootView;
    this.itemCruiseTemplateName = itemCruiseTemplateName;
    this.itemView = itemView;
    this.ivTemplateIcon = ivTemplateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopSelectNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopSelectNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind, not the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_shop_select_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopSelectNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.item_cruise_template_name;
      TextView itemCruiseTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseTemplateName == null) {
        break missingId;
      }

      // itemView is the root itself, taken by a cast rather than a child search, so only the name
      // and icon ids can be reported missing; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_template_icon;
      ImageView ivTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateIcon == null) {
        break missingId;
      }

      return new ItemOpenShopSelectNewProductBinding((LinearLayout) rootView, itemCruiseTemplateName,
          itemView, ivTemplateIcon);
    }
    // Holds whichever lookup failed first; if both children are absent only
    // item_cruise_template_name is named, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
