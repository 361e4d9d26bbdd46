/*
 * Binds the selectable tag layout item_supply_chain_tag_select, which has the same shape as the
 * plain tag binding: a LinearLayoutCompat root and one TextView with ID tv_tag. inflate builds the
 * tree and hands it to bind, which casts the root and requires tv_tag.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.supplychain.R;

public final class ItemSupplyChainTagSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final TextView tvTag;

  private ItemSupplyChainTagSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplyChainTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplyChainTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what bind gets; attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_supply_chain_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplyChainTagSelectBinding bind(@NonNull View rootView) {
    // The container is the root view itself, so llContainer and getRoot point to one object; a
    // non-LinearLayoutCompat root fails this cast.
    LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

    int id = R.id.tv_tag;
    TextView tvTag = ViewBindings.findChildViewById(rootView, id);
    // A layout without tv_tag fails here, with the ID's resource name in the message.
    if (tvTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSupplyChainTagSelectBinding((LinearLayoutCompat) rootView, llContainer, tvTag);
  }
}
