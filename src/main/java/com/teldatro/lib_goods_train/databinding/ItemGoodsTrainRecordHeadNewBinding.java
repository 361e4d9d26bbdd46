/*
 * Binds a layout made of a LinearLayout root and a single text view. It is inflated through the
 * same inflate and bind path as the other bindings, and it fails at once with an exception if the
 * text view is absent from the tree.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

public final class ItemGoodsTrainRecordHeadNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from a non-null lookup in bind, so it is always present on a returned instance.
   */
  @NonNull
  public final TextView tvHeader;

  private ItemGoodsTrainRecordHeadNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTrainRecordHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the layout is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTrainRecordHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of the parent. Attaching is left to the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_train_record_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTrainRecordHeadNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one required view, the id passed on to the error message can only be tv_header.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Cast to LinearLayout only after the text view is found. Any other root class fails with
      // ClassCastException.
      return new ItemGoodsTrainRecordHeadNewBinding((LinearLayout) rootView, tvHeader);
    }
    // Resolves tv_header to its resource name so the message names the id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
