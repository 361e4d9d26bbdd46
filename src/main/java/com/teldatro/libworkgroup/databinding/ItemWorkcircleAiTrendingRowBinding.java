/*
 * Binds the item_workcircle_ai_trending_row layout, a LinearLayout row with two ImageViews, a
 * TextView and a divider, to typed fields. Both inflate overloads create the tree and pass it to
 * bind. bind looks up four ids in order and stops at the first one missing, throwing a
 * NullPointerException that names it; only when all four are found does it build the binding.
 */
package com.teldatro.libworkgroup.databinding;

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

import com.teldatro.libworkgroup.R;

public final class ItemWorkcircleAiTrendingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiTrendingArrow;

  @NonNull
  public final ImageView ivAiTrendingIcon;

  @NonNull
  public final TextView tvAiTrendingText;

  /**
   * Declared as plain View, so the view_divider element may be any view class and no narrower type
   * is assumed by this binding.
   */
  @NonNull
  public final View viewDivider;

  private ItemWorkcircleAiTrendingRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiTrendingArrow, @NonNull ImageView ivAiTrendingIcon,
      @NonNull TextView tvAiTrendingText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAiTrendingArrow = ivAiTrendingArrow;
    this.ivAiTrendingIcon = ivAiTrendingIcon;
    this.tvAiTrendingText = tvAiTrendingText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkcircleAiTrendingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkcircleAiTrendingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the caller must
    // pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_workcircle_ai_trending_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkcircleAiTrendingRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The arrow image is checked first. If it and the icon are both absent, only
      // iv_ai_trending_arrow appears in the message.
      id = R.id.iv_ai_trending_arrow;
      ImageView ivAiTrendingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTrendingArrow == null) {
        break missingId;
      }

      id = R.id.iv_ai_trending_icon;
      ImageView ivAiTrendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTrendingIcon == null) {
        break missingId;
      }

      id = R.id.tv_ai_trending_text;
      TextView tvAiTrendingText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTrendingText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Since the target type is View, this lookup fails only when no descendant has the id, never
      // because of the element's class.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The two ImageViews share a type, so their argument order here is the only thing keeping
      // arrow and icon in their own fields.
      return new ItemWorkcircleAiTrendingRowBinding((LinearLayout) rootView, ivAiTrendingArrow,
          ivAiTrendingIcon, tvAiTrendingText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
