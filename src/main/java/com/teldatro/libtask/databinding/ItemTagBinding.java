/*
 * Wraps the item_tag layout: inflate builds the views, and bind requires a tv_tag TextView under
 * the LinearLayout root and stores it in tvTag.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and parent only supplies layout params; the manual
    // addView below throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    if (tvTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only once tv_tag was found; the cast assumes the layout root is a LinearLayout.
    return new ItemTagBinding((LinearLayout) rootView, tvTag);
  }
}
