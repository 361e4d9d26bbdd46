/*
 * Binds item_goods_history, a LinearLayout root holding a BorderTextView with id btv_label.
 * inflate builds the view tree and passes its root to bind. bind finds the label, throws naming
 * btv_label if it is absent, and otherwise wraps both views in a new instance.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;
import com.teldatro.widget.BorderTextView;

public final class ItemGoodsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as BorderTextView, so the view with id btv_label must be that class for bind to
   * succeed.
   */
  @NonNull
  public final BorderTextView btvLabel;

  private ItemGoodsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvLabel) {
    this.rootView = rootView;
    this.btvLabel = btvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btv_label;
      BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id);
      if (btvLabel == null) {
        break missingId;
      }

      return new ItemGoodsHistoryBinding((LinearLayout) rootView, btvLabel);
    }
    // btv_label is the only lookup, so this message always names btv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
