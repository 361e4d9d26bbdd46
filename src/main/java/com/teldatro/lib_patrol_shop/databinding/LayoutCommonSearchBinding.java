/*
 * Binds the layout_common_search layout, whose root is a RelativeLayout. It holds three
 * ImageViews, a nested RelativeLayout and a name TextView found by ID, plus the root exposed a
 * second time as layoutCommonSearch. The inflate overloads inflate the layout and delegate to
 * bind. bind checks the five children in declaration order and throws on the first one absent, so
 * every field of a returned holder is non-null.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCommonSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commonRightSelect;

  @NonNull
  public final ImageView commonSearchDelete;

  @NonNull
  public final ImageView commonSearchIcon;

  /**
   * A RelativeLayout nested below the root, distinct from layoutCommonSearch, which is the root
   * itself.
   */
  @NonNull
  public final RelativeLayout commonSearchLayout;

  @NonNull
  public final TextView commonSearchName;

  /**
   * Same object as rootView; it is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutCommonSearch;

  private LayoutCommonSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonRightSelect, @NonNull ImageView commonSearchDelete,
      @NonNull ImageView commonSearchIcon, @NonNull RelativeLayout commonSearchLayout,
      @NonNull TextView commonSearchName, @NonNull RelativeLayout layoutCommonSearch) {
    this.rootView = rootView;
    this.commonRightSelect = commonRightSelect;
    this.commonSearchDelete = commonSearchDelete;
    this.commonSearchIcon = commonSearchIcon;
    this.commonSearchLayout = commonSearchLayout;
    this.commonSearchName = commonSearchName;
    this.layoutCommonSearch = layoutCommonSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; a true attachToParent then adds it to
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.common_right_select;
      ImageView commonRightSelect = ViewBindings.findChildViewById(rootView, id);
      if (commonRightSelect == null) {
        break missingId;
      }

      id = R.id.common_search_delete;
      ImageView commonSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchDelete == null) {
        break missingId;
      }

      id = R.id.common_search_icon;
      ImageView commonSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchIcon == null) {
        break missingId;
      }

      id = R.id.common_search_layout;
      // Typed as RelativeLayout, so a common_search_layout view of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout commonSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchLayout == null) {
        break missingId;
      }

      id = R.id.common_search_name;
      TextView commonSearchName = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never reported as missing; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutCommonSearch = (RelativeLayout) rootView;

      return new LayoutCommonSearchBinding((RelativeLayout) rootView, commonRightSelect,
          commonSearchDelete, commonSearchIcon, commonSearchLayout, commonSearchName,
          layoutCommonSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
