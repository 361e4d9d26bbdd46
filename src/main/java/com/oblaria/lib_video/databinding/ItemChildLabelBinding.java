/*
 * Binds the item_child_label layout, a LinearLayout root with one BorderTextView exposed as
 * btvLabel. inflate creates the tree and delegates to bind. bind resolves btv_label once, and the
 * binding afterwards only hands back stored references.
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

public final class ItemChildLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvLabel;

  private ItemChildLabelBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvLabel) {
    this.rootView = rootView;
    this.btvLabel = btvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case, and attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btv_label;
      // Only descendants of rootView are searched, so btv_label must sit below the root, not on
      // it.
      BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id);
      if (btvLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemChildLabelBinding((LinearLayout) rootView, btvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
