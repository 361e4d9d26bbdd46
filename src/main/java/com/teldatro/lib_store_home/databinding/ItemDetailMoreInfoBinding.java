/*
 * Binds the item_detail_more_info layout to a LinearLayout root plus a text, a title and a
 * bottom-line view. Unlike the other bindings here, the llChildHead field is not looked up: it is
 * the root itself, so llChildHead and getRoot() return the same object. Both inflate overloads
 * delegate to bind. bind looks up the three remaining children and throws with the first missing
 * ID.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final LinearLayout llChildHead;

  @NonNull
  public final TextView tvChildText;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final View viewBottomLine;

  private ItemDetailMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildHead, @NonNull TextView tvChildText,
      @NonNull TextView tvChildTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.llChildHead = llChildHead;
    this.tvChildText = tvChildText;
    this.tvChildTitle = tvChildTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMoreInfoBinding bind(@NonNull View rootView) {
    // Break out of the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Taken from the root by cast rather than by search, so it can never trigger the
      // missing-view break. A root that is not a LinearLayout throws a ClassCastException here,
      // before any lookup.
      LinearLayout llChildHead = (LinearLayout) rootView;

      id = R.id.tv_child_text;
      TextView tvChildText = ViewBindings.findChildViewById(rootView, id);
      if (tvChildText == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Plain View type, so any widget class under view_bottom_line satisfies the lookup.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new ItemDetailMoreInfoBinding((LinearLayout) rootView, llChildHead, tvChildText,
          tvChildTitle, viewBottomLine);
    }
    // Only the three searched IDs can reach this point, and tv_child_text is reported first if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
