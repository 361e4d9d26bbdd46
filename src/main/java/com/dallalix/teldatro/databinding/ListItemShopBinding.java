/*
 * Gives typed access to the eleven child views of the list_item_shop layout and to its
 * LinearLayout root. bind checks each id in field order (the containers, the favor button, the
 * text views, the two DrawableText views, the video container and the more image) and returns an
 * instance only when none is null, so callers can use every public field without null checks.
 * inflate either leaves the view unattached or adds it to the given parent, then binds. Any absent
 * id ends binding with a NullPointerException that names it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.DrawableText;

public final class ListItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemShopContainer;

  /**
   * Must be an ImageButton or a subclass; a plain ImageView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton listItemShopFavor;

  @NonNull
  public final TextView listItemShopKeliu;

  @NonNull
  public final TextView listItemShopLetter;

  @NonNull
  public final TextView listItemShopName;

  @NonNull
  public final TextView listItemShopSales;

  @NonNull
  public final LinearLayout listItemShopTopContainer;

  /**
   * The view under this id must be a com.teldatro.widget.DrawableText. Otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableText listItemShopVideo01;

  /**
   * Carries the same type requirement as listItemShopVideo01.
   */
  @NonNull
  public final DrawableText listItemShopVideo02;

  @NonNull
  public final LinearLayout listItemShopVideoContainer;

  @NonNull
  public final ImageView listItemShopVideoMore;

  /**
   * Arguments are matched by position only. If this parameter order changes without the call in
   * bind changing with it, views of the same type are swapped without any error, for example the
   * two DrawableText views or the LinearLayout containers.
   */
  private ListItemShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemShopContainer, @NonNull ImageButton listItemShopFavor,
      @NonNull TextView listItemShopKeliu, @NonNull TextView listItemShopLetter,
      @NonNull TextView listItemShopName, @NonNull TextView listItemShopSales,
      @NonNull LinearLayout listItemShopTopContainer, @NonNull DrawableText listItemShopVideo01,
      @NonNull DrawableText listItemShopVideo02,
      @NonNull LinearLayout listItemShopVideoContainer, @NonNull ImageView listItemShopVideoMore) {
    this.rootView = rootView;
    this.listItemShopContainer = listItemShopContainer;
    this.listItemShopFavor = listItemShopFavor;
    this.listItemShopKeliu = listItemShopKeliu;
    this.listItemShopLetter = listItemShopLetter;
    this.listItemShopName = listItemShopName;
    this.listItemShopSales = listItemShopSales;
    this.listItemShopTopContainer = listItemShopTopContainer;
    this.listItemShopVideo01 = listItemShopVideo01;
    this.listItemShopVideo02 = listItemShopVideo02;
    this.listItemShopVideoContainer = listItemShopVideoContainer;
    this.listItemShopVideoMore = listItemShopVideoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the layout root gets no parent-based LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shop, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return at the end of this block to the exception code below.
    missingId: {
      id = R.id.list_item_shop_container;
      LinearLayout listItemShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopContainer == null) {
        break missingId;
      }

      id = R.id.list_item_shop_favor;
      ImageButton listItemShopFavor = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopFavor == null) {
        break missingId;
      }

      id = R.id.list_item_shop_keliu;
      TextView listItemShopKeliu = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopKeliu == null) {
        break missingId;
      }

      id = R.id.list_item_shop_letter;
      TextView listItemShopLetter = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopLetter == null) {
        break missingId;
      }

      id = R.id.list_item_shop_name;
      TextView listItemShopName = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopName == null) {
        break missingId;
      }

      id = R.id.list_item_shop_sales;
      TextView listItemShopSales = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopSales == null) {
        break missingId;
      }

      id = R.id.list_item_shop_top_container;
      LinearLayout listItemShopTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopTopContainer == null) {
        break missingId;
      }

      id = R.id.list_item_shop_video_01;
      // The generic lookup takes DrawableText from the assignment target, so the type check
      // happens at this assignment rather than inside the lookup.
      DrawableText listItemShopVideo01 = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopVideo01 == null) {
        break missingId;
      }

      id = R.id.list_item_shop_video_02;
      DrawableText listItemShopVideo02 = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopVideo02 == null) {
        break missingId;
      }

      id = R.id.list_item_shop_video_container;
      LinearLayout listItemShopVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopVideoContainer == null) {
        break missingId;
      }

      id = R.id.list_item_shop_video_more;
      ImageView listItemShopVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (listItemShopVideoMore == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only descendants
      // of rootView.
      return new ListItemShopBinding((LinearLayout) rootView, listItemShopContainer,
          listItemShopFavor, listItemShopKeliu, listItemShopLetter, listItemShopName,
          listItemShopSales, listItemShopTopContainer, listItemShopVideo01, listItemShopVideo02,
          listItemShopVideoContainer, listItemShopVideoMore);
    }
    // Reached only through a break. If list_item_shop_sales is absent, the container, favor,
    // keliu, letter and name lookups have already succeeded, so id still holds
    // list_item_shop_sales and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
