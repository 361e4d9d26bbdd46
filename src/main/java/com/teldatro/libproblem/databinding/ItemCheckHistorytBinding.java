package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

/**
 * Views of R.layout.item_check_historyt: one search history label.
 */
public final class ItemCheckHistorytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvLabel;

  private ItemCheckHistorytBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvLabel) {
    this.rootView = rootView;
    this.btvLabel = btvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHistorytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHistorytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_historyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHistorytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_label;
      BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id);
      if (btvLabel == null) {
        break missingId;
      }

      return new ItemCheckHistorytBinding((LinearLayout) rootView, btvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
