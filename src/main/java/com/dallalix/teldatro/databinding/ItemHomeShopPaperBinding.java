/*
 * Inflates item_home_shop_paper and binds its LinearLayout root, a container LinearLayout and a
 * TextView. Both inflate overloads reduce to bind, which either returns a full binding or throws.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeShopPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemShopPaperContainer;

  @NonNull
  public final TextView itemShopPaperNoData;

  private ItemHomeShopPaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemShopPaperContainer, @NonNull TextView itemShopPaperNoData) {
    this.rootView = rootView;
    this.itemShopPaperContainer = itemShopPaperContainer;
    this.itemShopPaperNoData = itemShopPaperNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root. The parent only
    // supplies layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_home_shop_paper, parent, false);
    // This branch requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopPaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, item_shop_paper_container then item_shop_paper_no_data.
    // The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.item_shop_paper_container;
      LinearLayout itemShopPaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopPaperContainer == null) {
        break missingId;
      }

      id = R.id.item_shop_paper_no_data;
      TextView itemShopPaperNoData = ViewBindings.findChildViewById(rootView, id);
      if (itemShopPaperNoData == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type throws ClassCastException
      // only after both children are found.
      return new ItemHomeShopPaperBinding((LinearLayout) rootView, itemShopPaperContainer,
          itemShopPaperNoData);
    }
    // The id left by the break is turned into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
