/*
 * Inflates or wraps the item_cruise_template layout and keeps typed references to its root
 * ConstraintLayout and its named children. Both inflate overloads end in bind. bind looks the
 * children up by id in a fixed order and either builds the object through the private constructor
 * or throws as soon as one child is missing. Fields are final and set once, so an instance
 * describes the view tree as it stood when bound.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView itemCruiseTemplateName;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivTemplateIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView lastUseTv;

  @NonNull
  public final RecyclerView recycle;

  private ItemCruiseTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull TextView itemCruiseTemplateName, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivTemplateIcon, @NonNull ImageView ivTip, @NonNull TextView lastUseTv,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.itemCruiseTemplateName = itemCruiseTemplateName;
    this.itemView = itemView;
    this.ivTemplateIcon = ivTemplateIcon;
    this.ivTip = ivTip;
    this.lastUseTv = lastUseTv;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be resolved against it, and
    // attaching happens separately below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_cruise_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseTemplateBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found. If
    // desc_tv and recycle are both absent, the message names desc_tv because it is checked first.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.item_cruise_template_name;
      TextView itemCruiseTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (itemCruiseTemplateName == null) {
        break missingId;
      }

      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.iv_template_icon;
      ImageView ivTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.last_use_tv;
      TextView lastUseTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUseTv == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new ItemCruiseTemplateBinding((ConstraintLayout) rootView, descTv,
          itemCruiseTemplateName, itemView, ivTemplateIcon, ivTip, lastUseTv, recycle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
