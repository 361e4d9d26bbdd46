/*
 * Inflates item_home_shoplist and binds its LinearLayout root plus an ImageView, a RelativeLayout
 * and a TextView found by id. Inflation always goes through bind, which checks the three ids in
 * turn and throws a NullPointerException with the name of the first one missing. The binding
 * stores only final references, so it reflects the view tree as it was at bind time.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeShoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homev2IvShop;

  /**
   * Found by id lookup, not by casting the root, so this view is distinct from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout homev2RlRoot;

  @NonNull
  public final TextView homev2TvShopname;

  private ItemHomeShoplistBinding(@NonNull LinearLayout rootView, @NonNull ImageView homev2IvShop,
      @NonNull RelativeLayout homev2RlRoot, @NonNull TextView homev2TvShopname) {
    this.rootView = rootView;
    this.homev2IvShop = homev2IvShop;
    this.homev2RlRoot = homev2RlRoot;
    this.homev2TvShopname = homev2TvShopname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShoplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is what bind receives.
    View root = inflater.inflate(R.layout.item_home_shoplist, parent, false);
    // Attaching by hand only when asked means a null parent is allowed only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShoplistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so after a break id says which view was missing.
    missingId: {
      id = R.id.homev2_iv_shop;
      ImageView homev2IvShop = ViewBindings.findChildViewById(rootView, id);
      if (homev2IvShop == null) {
        break missingId;
      }

      id = R.id.homev2_rl_root;
      RelativeLayout homev2RlRoot = ViewBindings.findChildViewById(rootView, id);
      if (homev2RlRoot == null) {
        break missingId;
      }

      id = R.id.homev2_tv_shopname;
      TextView homev2TvShopname = ViewBindings.findChildViewById(rootView, id);
      if (homev2TvShopname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all three lookups have succeeded.
      return new ItemHomeShoplistBinding((LinearLayout) rootView, homev2IvShop, homev2RlRoot,
          homev2TvShopname);
    }
    // Gives the missing view's resource name. For example, if homev2_rl_root is absent, the lookup
    // for homev2_tv_shopname never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
