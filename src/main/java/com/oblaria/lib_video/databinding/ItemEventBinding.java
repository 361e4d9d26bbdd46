/*
 * Wraps the item_event layout, a ConstraintLayout root with three BorderTextViews, an
 * ImageFilterView and two TextViews, in typed final fields. Both inflate overloads inflate the
 * layout detached, add it to the parent only on request, and pass the root to bind. bind resolves
 * the six children in a fixed order and builds the binding only when all of them exist. Otherwise
 * the first id it could not find is reported through a NullPointerException, so no field is ever
 * left null.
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

public final class ItemEventBinding implements ViewBinding {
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

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the manual addView below is the
    // only attach. A non-null parent still shapes the root's layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups run in the listed order, and the first null one breaks out with id set to the id
    // that failed. For example, if btv_check_item is found but btv_set is not, the lookups for
    // btv_tag through tv_time never run and the message names btv_set.
    missingId: {
      id = R.id.btv_check_item;
      BorderTextView btvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (btvCheckItem == null) {
        break missingId;
      }

      id = R.id.btv_set;
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id);
      if (btvSet == null) {
        break missingId;
      }

      id = R.id.btv_tag;
      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all six children were found.
      return new ItemEventBinding((ConstraintLayout) rootView, btvCheckItem, btvSet, btvTag, ifvPic,
          tvContent, tvTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
