/*
 * Binds the home_item_store_level layout, whose root is a ConstraintLayout holding a
 * RoundedImageView from the makeramen library and three TextViews for a description, a store count
 * and a store percentage. The inflate overloads build the view tree, and bind then resolves each
 * child once, in a fixed order. A missing child stops bind with an exception naming its id;
 * otherwise every field is filled. Unlike the LinearLayout-rooted bindings, getRoot here returns a
 * ConstraintLayout.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldatro.lib_home_data_floor.R;

public final class HomeItemStoreLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RoundedImageView type means the makeramen rounded image view library must be on the
   * classpath for this binding to compile.
   */
  @NonNull
  public final RoundedImageView imLevelColor;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelStoreCount;

  @NonNull
  public final TextView tvLevelStorePercent;

  private HomeItemStoreLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imLevelColor, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvLevelStoreCount, @NonNull TextView tvLevelStorePercent) {
    this.rootView = rootView;
    this.imLevelColor = imLevelColor;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelStoreCount = tvLevelStoreCount;
    this.tvLevelStorePercent = tvLevelStorePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root the
    // inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.home_item_store_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the error path with id unchanged. For example, a layout that
    // lacks tv_level_store_count gets through the color and description lookups, then stops and
    // reports that id.
    missingId: {
      id = R.id.im_level_color;
      RoundedImageView imLevelColor = ViewBindings.findChildViewById(rootView, id);
      if (imLevelColor == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_store_count;
      TextView tvLevelStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_level_store_percent;
      TextView tvLevelStorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelStorePercent == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; another root
      // type throws ClassCastException here.
      return new HomeItemStoreLevelBinding((ConstraintLayout) rootView, imLevelColor, tvLevelDesc,
          tvLevelStoreCount, tvLevelStorePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
