/*
 * Binds the simpler enterprise card layout item_supply_chain_enterprise_normal, which carries four
 * of the seven child views of the full enterprise card, without the background image, avatar list
 * or server count. inflate builds the tree and passes it to bind, which resolves the four IDs in
 * order and stores them with the CardView root. bind can also be called on its own with an
 * existing root, and a missing ID stops construction with a NullPointerException naming it.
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

public final class ItemSupplyChainEnterpriseNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEnterpriseAvatar;

  @NonNull
  public final ImageView ivEnterpriseAvatar;

  @NonNull
  public final LinearLayout llEnterpriseTag;

  @NonNull
  public final TextView tvEnterpriseName;

  private ItemSupplyChainEnterpriseNormalBinding(@NonNull CardView rootView,
      @NonNull CardView cvEnterpriseAvatar, @NonNull ImageView ivEnterpriseAvatar,
      @NonNull LinearLayout llEnterpriseTag, @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.cvEnterpriseAvatar = cvEnterpriseAvatar;
    this.ivEnterpriseAvatar = ivEnterpriseAvatar;
    this.llEnterpriseTag = llEnterpriseTag;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyChainEnterpriseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyChainEnterpriseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_supply_chain_enterprise_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyChainEnterpriseNormalBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error can name the missing one.
    int id;
    missingId: {
      // Checked in fixed order, stopping at the first miss; e.g. if ll_enterprise_tag is absent,
      // id holds its value for the message and tv_enterprise_name is never looked up.
      id = R.id.cv_enterprise_avatar;
      CardView cvEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvEnterpriseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_avatar;
      ImageView ivEnterpriseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseAvatar == null) {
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

      // Only reached after all four lookups succeed; a root that is not a CardView fails here with
      // ClassCastException.
      return new ItemSupplyChainEnterpriseNormalBinding((CardView) rootView, cvEnterpriseAvatar,
          ivEnterpriseAvatar, llEnterpriseTag, tvEnterpriseName);
    }
    // The resource name, in package:type/entry form, makes the message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
