/*
 * Binds the item_action_button layout, a LinearLayout root with one required TextView. All inflate
 * overloads end in bind, which fails unless that child is present.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class ItemActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only child that is bound. bind throws unless a view with tv_file_count exists below the root.
   */
  @NonNull
  public final TextView tvFileCount;

  private ItemActionButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFileCount) {
    this.rootView = rootView;
    this.tvFileCount = tvFileCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root is always the item's LinearLayout. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionButtonBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the check throws at once, naming
    // tv_file_count.
    int id = R.id.tv_file_count;
    TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
    if (tvFileCount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ItemActionButtonBinding((LinearLayout) rootView, tvFileCount);
  }
}
