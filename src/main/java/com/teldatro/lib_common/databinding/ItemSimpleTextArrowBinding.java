/*
 * Maps the item_simple_text_arrow layout, a LinearLayout row with a TextView and two ImageViews,
 * onto typed fields. Both inflate overloads end in bind. bind resolves the three children in
 * order, reuses the root for the container field, and throws naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemSimpleTextArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  /**
   * The same LinearLayout as rootView; bind assigns the root to it, not a child.
   */
  @NonNull
  public final LinearLayout settingViewBasicItemHContainer;

  private ItemSimpleTextArrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView leftIv, @NonNull ImageView rightIv,
      @NonNull LinearLayout settingViewBasicItemHContainer) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.settingViewBasicItemHContainer = settingViewBasicItemHContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because attachToRoot is false. An attached result requires
    // attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_text_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextArrowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups go content_tv, left_iv, right_iv. If left_iv and right_iv are both absent, id stays
    // at left_iv and the message names it.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The container is the root itself, so no id lookup can fail for it.
      LinearLayout settingViewBasicItemHContainer = (LinearLayout) rootView;

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSimpleTextArrowBinding((LinearLayout) rootView, contentTv, leftIv, rightIv,
          settingViewBasicItemHContainer);
    }
    // The lookup turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
