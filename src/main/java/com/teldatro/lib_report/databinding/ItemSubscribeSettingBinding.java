/*
 * Binds the item_subscribe_setting layout, a CardView root with two icons and seven text views.
 * One of them is the AliasTextView tvShopTitle. inflate builds the tree and hands it to bind,
 * which looks up all nine children by id in the order the fields are declared and constructs the
 * instance only when none is missing. The fields are final, so the binding keeps the views it
 * found at bind time. A missing child stops binding with a NullPointerException naming the first
 * id that failed.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_report.R;
import com.teldatro.widget.AliasTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemSubscribeSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers can use card-specific methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShop;

  /**
   * The one field of type AliasTextView, so the layout must declare tv_shop_title with that type
   * or a subtype for the call sites that use this field.
   */
  @NonNull
  public final AliasTextView tvShopTitle;

  @NonNull
  public final TextView tvTime;

  private ItemSubscribeSettingBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull TextView tvCreateTitle, @NonNull TextView tvFrequency,
      @NonNull TextView tvFrequencyTitle, @NonNull TextView tvName, @NonNull TextView tvShop,
      @NonNull AliasTextView tvShopTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvCreateTitle = tvCreateTitle;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvName = tvName;
    this.tvShop = tvShop;
    this.tvShopTitle = tvShopTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; the inflater never attaches here, so attaching
    // happens only through the flag below.
    View root = inflater.inflate(R.layout.item_subscribe_setting, parent, false);
    // When true, parent must be non-null, since addView is called on it directly; the one-argument
    // inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named below.
    int id;
    // The lookups run from iv_delete through tv_time, and the first miss ends the search. For
    // example, if iv_delete through tv_name are found but tv_shop is absent, tv_shop_title and
    // tv_time are never searched, and the message names tv_shop.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_title;
      TextView tvFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      // findChildViewById returns the view typed as the variable, so a tv_shop_title view of an
      // incompatible type fails with ClassCastException rather than the missing-view error.
      AliasTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // CardView.
      return new ItemSubscribeSettingBinding((CardView) rootView, ivDelete, ivEdit, tvCreateTitle,
          tvFrequency, tvFrequencyTitle, tvName, tvShop, tvShopTitle, tvTime);
    }
    // Turns the failed int id into its package:type/entry name, so the exception says which of the
    // nine views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
