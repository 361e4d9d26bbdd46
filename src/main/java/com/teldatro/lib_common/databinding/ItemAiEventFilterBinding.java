/*
 * Binds an item whose root is a CardView holding a text view, a relative layout and a top image.
 * The root card is exposed twice, as the private root and the public cardView field, because the
 * card is the layout's root and is not found among its children. bind checks the three children in
 * order and throws with the first missing id; inflate builds the card unattached and optionally
 * adds it to a parent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemAiEventFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView topIv;

  private ItemAiEventFilterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView contentTv, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTv = contentTv;
    this.rootLayout = rootLayout;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiEventFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The card is taken from the root by cast, not looked up by id, because the id search covers
      // only views below the root; a non-CardView root throws a ClassCastException here before any
      // lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The first two arguments are the same object, so rootView and cardView always refer to one
      // card.
      return new ItemAiEventFilterBinding((CardView) rootView, cardView, contentTv, rootLayout,
          topIv);
    }
    // Reached only through a break, so id is the first child id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
