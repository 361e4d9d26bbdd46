/*
 * Maps the dialog_bottom_template_tip layout to four required children plus its LinearLayout root.
 * The inflate methods create the tree and delegate to bind. bind resolves each id in turn and
 * throws on the first one it cannot find, so an instance always carries non-null views.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomTemplateTipBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private DialogBottomTemplateTipBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvTip, @NonNull ImageView ivClose, @NonNull ImageView ivCruise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvTip = btvTip;
    this.ivClose = ivClose;
    this.ivCruise = ivCruise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTemplateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTemplateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_template_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTemplateTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here fixes which id appears in the exception: with btv_tip present but iv_cruise
      // and tv_title both absent, the message names iv_cruise.
      id = R.id.btv_tip;
      BorderTextView btvTip = ViewBindings.findChildViewById(rootView, id);
      if (btvTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cruise;
      ImageView ivCruise = ViewBindings.findChildViewById(rootView, id);
      if (ivCruise == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomTemplateTipBinding((LinearLayout) rootView, btvTip, ivClose, ivCruise,
          tvTitle);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
