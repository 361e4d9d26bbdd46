/*
 * Gives typed access to the two required children of layout_shop_manage, a RecyclerView and a
 * TextView under a LinearLayout root. The inflate overloads create the tree and delegate to bind.
 * bind looks up both children in order and throws with the missing view's resource name if either
 * is absent. Only then is the private constructor called.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class LayoutShopManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popWindowShopTag;

  @NonNull
  public final TextView popWindowTagSetting;

  /**
   * Callable only from bind, after both lookups have returned non-null views.
   */
  private LayoutShopManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popWindowShopTag, @NonNull TextView popWindowTagSetting) {
    this.rootView = rootView;
    this.popWindowShopTag = popWindowShopTag;
    this.popWindowTagSetting = popWindowTagSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters. The addView
    // below then attaches it only on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.layout_shop_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. For
    // example, if only the RecyclerView exists, the message names pop_window_tag_setting.
    missingId: {
      id = R.id.pop_window_shop_tag;
      RecyclerView popWindowShopTag = ViewBindings.findChildViewById(rootView, id);
      if (popWindowShopTag == null) {
        break missingId;
      }

      id = R.id.pop_window_tag_setting;
      TextView popWindowTagSetting = ViewBindings.findChildViewById(rootView, id);
      if (popWindowTagSetting == null) {
        break missingId;
      }

      return new LayoutShopManageBinding((LinearLayout) rootView, popWindowShopTag,
          popWindowTagSetting);
    }
    // The resource name replaces the bare integer id, so the thrown message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
