/*
 * Binds the item_large_event layout, a ConstraintLayout root, to six children: three
 * BorderTextViews, an ImageFilterView and two TextViews. inflate produces a detached root, adds it
 * to the parent when asked, and passes it to bind. bind looks the children up in a fixed order and
 * constructs the instance only when all six exist. The first absent child ends the search and is
 * named in the thrown exception.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemLargeEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvCheckItem;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and bind is its only caller, so no field is ever left null.
   */
  private ItemLargeEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvCheckItem, @NonNull BorderTextView btvSet,
      @NonNull BorderTextView btvTag, @NonNull ImageFilterView ifvPic,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btvCheckItem = btvCheckItem;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.ifvPic = ifvPic;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_large_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first four lookups assign id inside the argument and the last two on a line of their
      // own. Both forms set id before the search, so a break reports the right name.
      BorderTextView btvCheckItem = ViewBindings.findChildViewById(rootView, id = R.id.btv_check_item);
      if (btvCheckItem == null) {
        break missingId;
      }

      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id = R.id.btv_set);
      if (btvSet == null) {
        break missingId;
      }

      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id = R.id.btv_tag);
      if (btvTag == null) {
        break missingId;
      }

      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id = R.id.ifv_pic);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If btv_check_item through tv_content all exist but tv_time does not, id equals
      // R.id.tv_time at the break, so the message names tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, even after all six children
      // were found.
      return new ItemLargeEventBinding((ConstraintLayout) rootView, btvCheckItem, btvSet, btvTag,
          ifvPic, tvContent, tvTime);
    }
    // Only a break reaches here; getResourceName gives the readable name for the id that was being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
