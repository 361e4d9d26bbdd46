/*
 * Binds the item_label_close layout, a LinearLayout root with one BorderTextView, btv_label.
 * inflate builds a detached root, adds it to the parent if asked, and then calls bind. bind finds
 * the child and wraps both, or throws naming the id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemLabelCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvLabel;

  private ItemLabelCloseBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvLabel) {
    this.rootView = rootView;
    this.btvLabel = btvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false shapes the layout params without attaching; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_label_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelCloseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The assignment inside the argument sets id before the search, which keeps it definitely
      // assigned on the break path.
      BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id = R.id.btv_label);
      if (btvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemLabelCloseBinding((LinearLayout) rootView, btvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
