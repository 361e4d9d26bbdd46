/*
 * Binds the item_fee layout to typed references for a SimpleProgressBar and two text views under a
 * RelativeLayout root. inflate creates the tree and hands its root to bind. bind looks the three
 * children up by id in order and either builds the instance through the private constructor or
 * throws a NullPointerException for the first id it cannot find.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleProgressBar barFeeProgress;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTitle;

  private ItemFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleProgressBar barFeeProgress, @NonNull TextView tvFee,
      @NonNull TextView tvFeeTitle) {
    this.rootView = rootView;
    this.barFeeProgress = barFeeProgress;
    this.tvFee = tvFee;
    this.tvFeeTitle = tvFeeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still provides layout params.
    // The explicit addView then attaches the root exactly once and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_fee_progress;
      // findChildViewById returns a generic type, so if bar_fee_progress names a view that is not
      // a SimpleProgressBar, this assignment throws ClassCastException instead of leaving the
      // block.
      SimpleProgressBar barFeeProgress = ViewBindings.findChildViewById(rootView, id);
      if (barFeeProgress == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      return new ItemFeeBinding((RelativeLayout) rootView, barFeeProgress, tvFee, tvFeeTitle);
    }
    // Example: if bar_fee_progress and tv_fee are found but tv_fee_title is not, id still holds
    // R.id.tv_fee_title, so the message ends with id/tv_fee_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
