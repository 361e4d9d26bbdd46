/*
 * Binds the item_service_subscribe_child layout: a LinearLayout root with an ImageView, four
 * TextViews and a divider view, all required. The inflate overloads build the tree and delegate to
 * bind, which looks the six views up by id in declaration order. bind stops at the first absent
 * one with a NullPointerException naming it, and otherwise returns a holder whose view fields were
 * all found.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;

public final class ItemServiceSubscribeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  /**
   * Declared as plain View, so any view class under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemServiceSubscribeChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvLeftTime, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvLeftTime = tvLeftTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSubscribeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSubscribeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. The actual attach is the addView
    // below, which runs when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_subscribe_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSubscribeChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the error names the failing view. With iv_image,
    // tv_left_time and tv_name present but tv_price absent, tv_price is reported and tv_tag and
    // v_divider are skipped.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemServiceSubscribeChildBinding((LinearLayout) rootView, ivImage, tvLeftTime,
          tvName, tvPrice, tvTag, vDivider);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
