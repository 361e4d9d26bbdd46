/*
 * Wraps the mall_home_tab_title_item layout, whose root is a single TextView, so tvTabTitleName
 * and the root are the same view. With no children to look up, bind cannot report a missing id; it
 * only rejects null and casts.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeTabTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabTitleName;

  private MallHomeTabTitleItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTabTitleName) {
    this.rootView = rootView;
    this.tvTabTitleName = tvTabTitleName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeTabTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeTabTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_home_tab_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeTabTitleItemBinding bind(@NonNull View rootView) {
    // The cast below would let null through silently, so null is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvTabTitleName = (TextView) rootView;

    return new MallHomeTabTitleItemBinding((TextView) rootView, tvTabTitleName);
  }
}
