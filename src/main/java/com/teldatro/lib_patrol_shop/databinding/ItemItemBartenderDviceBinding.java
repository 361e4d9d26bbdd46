/*
 * Gives typed access to the item_item_bartender_dvice layout: a LinearLayout root with a
 * SimpleProgressBar, simpleBar, and two TextViews, tvProgress and tvShopName. inflate produces the
 * tree and passes it to bind. bind looks up simple_bar, tv_progress and tv_shop_name in order and
 * throws on the first one absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemItemBartenderDviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SimpleProgressBar; the view found under simple_bar is cast to this type when it is
   * assigned in bind, so a different class under that id throws ClassCastException.
   */
  @NonNull
  public final SimpleProgressBar simpleBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShopName;

  private ItemItemBartenderDviceBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar simpleBar, @NonNull TextView tvProgress,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.simpleBar = simpleBar;
    this.tvProgress = tvProgress;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBartenderDviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBartenderDviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; parent affects only layout parameters.
    View root = inflater.inflate(R.layout.item_item_bartender_dvice, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBartenderDviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.simple_bar;
      SimpleProgressBar simpleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // All three children exist at this point; the cast assumes a LinearLayout root.
      return new ItemItemBartenderDviceBinding((LinearLayout) rootView, simpleBar, tvProgress,
          tvShopName);
    }
    // The message names the first id that failed, such as simple_bar even when the other two are
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
