/*
 * Inflates item_home_page_abnormal_order, whose FrameLayout root must contain a LinearLayout with
 * the id ll_abnormal_order_root, and exposes that child. bind is the only path to the constructor
 * and throws when the child is missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomePageAbnormalOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this view is found by id lookup, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llAbnormalOrderRoot;

  private ItemHomePageAbnormalOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAbnormalOrderRoot) {
    this.rootView = rootView;
    this.llAbnormalOrderRoot = llAbnormalOrderRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageAbnormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned. If attachToParent is true, the next step adds the
    // root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_abnormal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageAbnormalOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_abnormal_order_root;
      LinearLayout llAbnormalOrderRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalOrderRoot == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookup has succeeded. A root that is not a
      // FrameLayout but still holds the child throws ClassCastException at this point.
      return new ItemHomePageAbnormalOrderBinding((FrameLayout) rootView, llAbnormalOrderRoot);
    }
    // id still holds ll_abnormal_order_root, the only id looked up, so this message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
