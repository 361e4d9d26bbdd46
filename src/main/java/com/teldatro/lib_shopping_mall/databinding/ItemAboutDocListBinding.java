/*
 * Holds a direct reference to the title TextView of the item_about_doc_list layout so callers can
 * reach it without searching the view tree again. Both inflate overloads create the view and pass
 * it to bind, which finds the required child by ID, casts the root to LinearLayout and returns an
 * immutable holder.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

/**
 * Use the {@link ItemAboutDocListBinding#inflate} and
 * {@link ItemAboutDocListBinding#bind} methods to work with it.
 */
public final class ItemAboutDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocTitle;

  private ItemAboutDocListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching happens separately below; attachToParent set to true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_about_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutDocListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_doc_title;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      return new ItemAboutDocListBinding((LinearLayout) rootView, tvDocTitle);
    }
    // Reached only when the lookup above found nothing; id still holds R.id.tv_doc_title, and
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
