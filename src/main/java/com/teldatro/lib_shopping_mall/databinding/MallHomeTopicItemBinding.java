/*
 * Binds the mall_home_topic_item layout, a LinearLayout row with an icon, a name and two price
 * text views, to typed fields. bind resolves the four children by id, stops at the first absent
 * one and names it in a NullPointerException. It reuses the root as llGoodItem instead of looking
 * it up. Callers obtain instances only through inflate or bind.
 */
package com.teldatro.lib_shopping_mall.databinding;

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

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicIcon;

  /**
   * Holds the root itself, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llGoodItem;

  @NonNull
  public final TextView tvTopicMinPrice;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicOriginalPrice;

  private MallHomeTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopicIcon, @NonNull LinearLayout llGoodItem,
      @NonNull TextView tvTopicMinPrice, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicOriginalPrice) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.llGoodItem = llGoodItem;
    this.tvTopicMinPrice = tvTopicMinPrice;
    this.tvTopicName = tvTopicName;
    this.tvTopicOriginalPrice = tvTopicOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_home_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeTopicItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: with the icon present and tv_topic_name missing, id is tv_topic_name at the
      // break, so that name appears in the message and tv_topic_originalPrice is never checked.
      id = R.id.iv_topic_icon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      // Taken from the root without an id lookup, so it can never trigger the missing-view error.
      LinearLayout llGoodItem = (LinearLayout) rootView;

      id = R.id.tv_topic_minPrice;
      TextView tvTopicMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_originalPrice;
      TextView tvTopicOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicOriginalPrice == null) {
        break missingId;
      }

      return new MallHomeTopicItemBinding((LinearLayout) rootView, ivTopicIcon, llGoodItem,
          tvTopicMinPrice, tvTopicName, tvTopicOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
