/*
 * Binds the enterprise card layout item_supply_chain_enterprise to typed fields. inflate builds
 * the view tree from that layout and hands it to bind, which looks up seven child views by ID and
 * wraps them, with the CardView root, in one object whose fields are all final. Callers either
 * inflate fresh views or call bind on a root they already hold. The constructor is private, so
 * every instance comes through bind, and a layout lacking any listed ID fails there rather than at
 * first field use.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;

public final class ItemSupplyChainEnterpriseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEnterpriseAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEnterpriseAvatar;

  @NonNull
  public final LinearLayout llEnterpriseAvatarList;

  @NonNull
  public final LinearLayout llEnterpriseTag;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvServerCount;

  private ItemSupplyChainEnterpriseBinding(@NonNull CardView rootView,
      @NonNull CardView cvEnterpriseAvatar, @NonNull ImageView ivBackground,
      @NonNull ImageView ivEnterpriseAvatar, @NonNull LinearLayout llEnterpriseAvatarList,
      @NonNull LinearLayout llEnterpriseTag, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvServerCount) {
    this.rootView = rootView;
    this.cvEnterpriseAvatar = cvEnterpriseAvatar;
    this.ivBackground = ivBackground;
    this.ivEnterpriseAvatar = ivEnterpriseAvatar;
    this.llEnterpriseAvatarList = llEnterpriseAvatarList;
    this.llEnterpriseTag = llEnterpriseTag;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvServerCount = tvServerCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyChainEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to derive layout params from, so use the
    // three-argument form when the view will sit in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyChainEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // the parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_supply_chain_enterprise, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyChainEnterpriseBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error can name the missing one.
    int id;
    missingId: {
      // Views are checked in this fixed order and the first absent one ends the block; e.g. if
      // cv_enterprise_avatar is found but iv_background is not, id holds R.id.iv_background, the
      // exception names it, and the remaining five views are never looked up.
      id = R.id.cv_enterprise_avatar;
      CardView cvEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_avatar;
      ImageView ivEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_avatar_list;
      LinearLayout llEnterpriseAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseAvatarList == null) {
        break missingId;
      }

      id = R.id.ll_enterprise_tag;
      LinearLayout llEnterpriseTag = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseTag == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_server_count;
      TextView tvServerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemSupplyChainEnterpriseBinding((CardView) rootView, cvEnterpriseAvatar,
          ivBackground, ivEnterpriseAvatar, llEnterpriseAvatarList, llEnterpriseTag,
          tvEnterpriseName, tvServerCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, e.g. ending in
    // id/iv_background, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
