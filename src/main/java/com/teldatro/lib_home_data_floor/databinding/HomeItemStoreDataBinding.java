package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

/**
 * Gives typed access to the home_item_store_data layout: a LinearLayout root holding a
 * loading-animation ImageView, an icon ImageView and a title TextView. The inflate overloads build
 * the view tree and pass it to bind, which resolves each child by id and either returns a complete
 * instance or throws naming the first missing one. The layout has no nested binding, so three
 * lookups are all the work bind does.
 */
public final class HomeItemStoreDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivStoreDataIcon;

  @NonNull
  public final TextView tvStoreDataTitle;

  private HomeItemStoreDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadingAnim,
      @NonNull ImageView ivStoreDataIcon, @NonNull TextView tvStoreDataTitle) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivStoreDataIcon = ivStoreDataIcon;
    this.tvStoreDataTitle = tvStoreDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent's layout params but unattached; attaching, if requested,
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_store_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets which id is reported when several are missing. If both
    // iv_store_data_icon and tv_store_data_title are absent, the search stops at the icon and only
    // that id appears in the message.
    missingId: {
      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_store_data_icon;
      ImageView ivStoreDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreDataIcon == null) {
        break missingId;
      }

      id = R.id.tv_store_data_title;
      TextView tvStoreDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDataTitle == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout, matching the type getRoot returns.
      return new HomeItemStoreDataBinding((LinearLayout) rootView, ivLoadingAnim, ivStoreDataIcon,
          tvStoreDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
