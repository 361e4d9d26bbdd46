/*
 * Binds the item_open_shop_template_new_product layout: a LinearLayout root with a template name
 * text and a template icon. inflate builds the tree and hands its root to bind, which looks up
 * both children by id and throws with the resource name of the first one absent. The root is also
 * exposed as itemView.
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

public final class ItemOpenShopTemplateNewProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCruiseTemplateName;

  /**
   * Same object as getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivTemplateIcon;

  private ItemOpenShopTemplateNewProductBinding(@NonNull LinearLayout rootView,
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
  public static ItemOpenShopTemplateNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element have no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopTemplateNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_shop_template_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopTemplateNewProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.item_cruise_template_name;
      TextView itemCruiseTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseTemplateName == null) {
        break missingId;
      }

      // itemView comes from casting the root, not from a child search, so it cannot be reported
      // missing; a root of another type fails here with ClassCastException, after the name lookup
      // but before the icon lookup.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.iv_template_icon;
      ImageView ivTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateIcon == null) {
        break missingId;
      }

      return new ItemOpenShopTemplateNewProductBinding((LinearLayout) rootView,
          itemCruiseTemplateName, itemView, ivTemplateIcon);
    }
    // Reached only by a break; for example, if the name view exists but iv_template_icon does not,
    // id is R.id.iv_template_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
