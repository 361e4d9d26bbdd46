/*
 * Inflates the dialog_cruise_relateitem layout, whose root is a NestedScrollView, and binds six
 * child views: an ImageView, a FrameLayout, a RecyclerView and three TextViews. bind looks them up
 * in declaration order and only then calls the private constructor, so every public field is set
 * and non-null once an instance exists. Missing views end in a NullPointerException carrying the
 * resource name of the first one not found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogCruiseRelateitemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView relateTvTag;

  @NonNull
  public final TextView titleTv;

  private DialogCruiseRelateitemBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout contentView, @NonNull TextView descTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView relateTvTag,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.descTv = descTv;
    this.recyclerView = recyclerView;
    this.relateTvTag = relateTvTag;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogCruiseRelateitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseRelateitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns the layout's own root rather than
    // the parent it would return when attaching, and bind gets the root it expects.
    View root = inflater.inflate(R.layout.dialog_cruise_relateitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseRelateitemBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    // Control leaves this block either by returning a finished binding or by break, which means
    // some lookup returned null and id holds that lookup's id.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relate_tv_tag;
      TextView relateTvTag = ViewBindings.findChildViewById(rootView, id);
      if (relateTvTag == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView at the top of the layout; a different root
      // throws ClassCastException here.
      return new DialogCruiseRelateitemBinding((NestedScrollView) rootView, closeIv, contentView,
          descTv, recyclerView, relateTvTag, titleTv);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, in which
    // case that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
