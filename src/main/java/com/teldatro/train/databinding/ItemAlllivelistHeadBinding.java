/*
 * Binds the item_alllivelist_head layout: two text views and two plain views under a
 * RelativeLayout root. Each inflate overload inflates the layout and passes the root to bind,
 * which looks up the four ids in order and builds the binding only when all of them are present.
 * The first missing id ends the search and is reported by resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemAlllivelistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTypename;

  /**
   * Typed only as View, so bind accepts any view class carrying this id and callers get no
   * subclass methods.
   */
  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewSmallrect;

  private ItemAlllivelistHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMore,
      @NonNull TextView tvTypename, @NonNull View viewHead, @NonNull View viewSmallrect) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTypename = tvTypename;
    this.viewHead = viewHead;
    this.viewSmallrect = viewSmallrect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlllivelistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlllivelistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the item root; the parent, if given, only shapes its
    // layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_alllivelist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlllivelistHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // If view_head is missing, id stays R.id.view_head, view_smallrect is never searched, and the
    // thrown message names view_head.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = ViewBindings.findChildViewById(rootView, id);
      if (tvTypename == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_smallrect;
      View viewSmallrect = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallrect == null) {
        break missingId;
      }

      // Reached once all four lookups succeeded; the root must be a RelativeLayout for the cast to
      // pass.
      return new ItemAlllivelistHeadBinding((RelativeLayout) rootView, tvMore, tvTypename, viewHead,
          viewSmallrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
