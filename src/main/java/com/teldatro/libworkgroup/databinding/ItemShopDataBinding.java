/*
 * Turns the item_shop_data layout into an object that holds its root and seven typed child views
 * in final public fields. Both inflate methods, and any caller that already has a view, end in
 * bind. bind looks up every child by id before the private constructor runs, so a built binding
 * never holds a null view and does no later lookups.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemShopDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * Same object as the root view, because bind fills it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvFirstCount;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondCount;

  @NonNull
  public final TextView tvSecondTitle;

  private ItemShopDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvFirstCount, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondCount, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.rlRoot = rlRoot;
    this.tvFirstCount = tvFirstCount;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondCount = tvSecondCount;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so at inflation time the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached by addView, so it is attached once while
    // the parent still supplies layout params. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_shop_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child and skips the lookups after it.
    missingId: {
      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // This step sets no id, so a failed cast throws ClassCastException rather than the
      // missing-view error.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_first_count;
      TextView tvFirstCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCount == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_count;
      TextView tvSecondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCount == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ItemShopDataBinding((LinearLayout) rootView, llFirst, llSecond, rlRoot,
          tvFirstCount, tvFirstTitle, tvSecondCount, tvSecondTitle);
    }
    // If tv_first_title is absent, id still holds R.id.tv_first_title and the message ends in its
    // package:id/tv_first_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
