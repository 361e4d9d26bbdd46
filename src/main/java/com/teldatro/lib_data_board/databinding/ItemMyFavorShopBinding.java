/*
 * Binds the item_my_favor_shop layout, whose root is a CardView, to typed references for its two
 * buttons and two text views. inflate creates the tree and passes the root to bind. bind looks up
 * the children by id and also exposes the root itself as itemFavor. It returns a binding only when
 * all four lookups succeed, and otherwise throws an exception that names the first missing id.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ItemMyFavorShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnSplitPlay;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of looking it
   * up, so changes made through either reference affect one CardView.
   */
  @NonNull
  public final CardView itemFavor;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShopName;

  private ItemMyFavorShopBinding(@NonNull CardView rootView, @NonNull Button btnPlay,
      @NonNull Button btnSplitPlay, @NonNull CardView itemFavor, @NonNull TextView tvAddress,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSplitPlay = btnSplitPlay;
    this.itemFavor = itemFavor;
    this.tvAddress = tvAddress;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFavorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_favor_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavorShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_split_play;
      Button btnSplitPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitPlay == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view exception.
      CardView itemFavor = (CardView) rootView;

      // If btn_play and btn_split_play are found but tv_address is missing, the exception names
      // tv_address.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemMyFavorShopBinding((CardView) rootView, btnPlay, btnSplitPlay, itemFavor,
          tvAddress, tvShopName);
    }
    // id holds whichever lookup failed last before the break, and it is converted to a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
