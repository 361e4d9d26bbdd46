/*
 * Binds item_goods_ability_head, whose whole layout is a single TextView. That view is both the
 * root and tvTitle, so bind checks for null and casts instead of doing any child lookups.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_good_mark.R;

public final class ItemGoodsAbilityHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsAbilityHeadBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAbilityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAbilityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_goods_ability_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAbilityHeadBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail first, so a null argument is caught explicitly and
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title, so tvTitle and getRoot() are the same object; the cast throws
    // ClassCastException if the root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemGoodsAbilityHeadBinding((TextView) rootView, tvTitle);
  }
}
