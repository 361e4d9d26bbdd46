/*
 * Inflates or wraps the item_day_aicheck_list_item layout, whose root is a CardView, and keeps
 * typed references to five of its children. inflate produces the view and hands it to bind, which
 * checks the children in declaration order and throws a NullPointerException naming the first one
 * missing. The resulting object only holds the references, which are final and fixed once bound.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;

public final class ItemDayAicheckListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cruisePositionLayout;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvUnfoldStatus;

  private ItemDayAicheckListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cruisePositionLayout, @NonNull ExpandIconView pickUpIcon,
      @NonNull RecyclerView recycle, @NonNull TextView time, @NonNull TextView tvUnfoldStatus) {
    this.rootView = rootView;
    this.cruisePositionLayout = cruisePositionLayout;
    this.pickUpIcon = pickUpIcon;
    this.recycle = recycle;
    this.time = time;
    this.tvUnfoldStatus = tvUnfoldStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayAicheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayAicheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_day_aicheck_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayAicheckListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // A break leaves id set to the view that could not be found, which the code after the block
    // reports.
    missingId: {
      id = R.id.cruise_position_layout;
      LinearLayout cruisePositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruisePositionLayout == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      // The lookup is limited to views under rootView, so another layout that also uses an id
      // named recycle does not interfere.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_unfold_status;
      TextView tvUnfoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfoldStatus == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before a wrong root type
      // would be detected.
      return new ItemDayAicheckListItemBinding((CardView) rootView, cruisePositionLayout,
          pickUpIcon, recycle, time, tvUnfoldStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
