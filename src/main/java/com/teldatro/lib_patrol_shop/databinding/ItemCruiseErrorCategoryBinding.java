/*
 * Binds item_cruise_error_category, an ImageView and four TextViews inside a LinearLayout root,
 * looked up once and kept in public final fields. Callers get a holder from inflate, which builds
 * the tree and forwards it to bind, or from bind on an existing view; getRoot returns the
 * LinearLayout to place in a list or container.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseErrorCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickUpIcon;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView totalScoreTv;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all five lookups succeed.
   */
  private ItemCruiseErrorCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pickUpIcon, @NonNull TextView scoreTv, @NonNull TextView totalScoreTv,
      @NonNull TextView tvProportion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pickUpIcon = pickUpIcon;
    this.scoreTv = scoreTv;
    this.totalScoreTv = totalScoreTv;
    this.tvProportion = tvProportion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseErrorCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseErrorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_error_category, parent, false);
    // Inflating with false and then adding gives the same tree as letting the inflater attach, yet
    // bind still receives the item root; inflate with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseErrorCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is pick_up_icon, score_tv, total_score_tv, tv_proportion, tv_title; the first
    // null breaks out with id still set to that child's ID.
    missingId: {
      id = R.id.pick_up_icon;
      ImageView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.total_score_tv;
      TextView totalScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreTv == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCruiseErrorCategoryBinding((LinearLayout) rootView, pickUpIcon, scoreTv,
          totalScoreTv, tvProportion, tvTitle);
    }
    // Runs only after a break; getResourceName turns the int into a package:type/name string so
    // the exception message says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
