/*
 * Wraps the item_remark layout, whose root is a single TextView that is exposed both through
 * getRoot and as tvTag. bind needs no ID lookup because the tag view is the root itself.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_choose.R;

public final class ItemRemarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemRemarkBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is only an annotation; without it, casting
    // null succeeds and the binding would be built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and rootView point to the same TextView, so setting text on one changes what getRoot
    // shows.
    TextView tvTag = (TextView) rootView;

    return new ItemRemarkBinding((TextView) rootView, tvTag);
  }
}
