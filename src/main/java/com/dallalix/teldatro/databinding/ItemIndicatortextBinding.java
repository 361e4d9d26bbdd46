/*
 * Wraps the layout item_indicatortext, whose top view is the only view exposed, so there are no
 * child lookups and no missing-view path.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ItemIndicatortextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextview;

  /**
   * When built through bind, both arguments are the same TextView, so getRoot and itemTextview
   * return one object.
   */
  private ItemIndicatortextBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
    this.rootView = rootView;
    this.itemTextview = itemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatortextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatortextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicatortext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatortextBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check turns a null argument into a
    // NullPointerException named rootView. Without it the result would be a binding whose fields
    // are both null, since casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new ItemIndicatortextBinding((TextView) rootView, textView);
  }
}
