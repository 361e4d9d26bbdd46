/*
 * Wraps the layout item_im_share_title. It inflates that layout or accepts a view that is already
 * inflated, finds its single text view by id, and keeps both the root and that child so callers
 * can reach them without repeated findViewById calls. Both inflate overloads end in bind, which is
 * the only place an instance is built.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemImShareTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvImShareSearchTitle;

  private ItemImShareTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvImShareSearchTitle) {
    this.rootView = rootView;
    this.tvImShareSearchTitle = tvImShareSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImShareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, because LayoutInflater
    // returns the parent, not the new view, when it attaches. Adding it afterwards keeps root as
    // the layout's own top view for bind.
    View root = inflater.inflate(R.layout.item_im_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImShareTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_im_share_search_title;
      TextView tvImShareSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareSearchTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a RelativeLayout fails
      // here with ClassCastException.
      return new ItemImShareTitleBinding((RelativeLayout) rootView, tvImShareSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
