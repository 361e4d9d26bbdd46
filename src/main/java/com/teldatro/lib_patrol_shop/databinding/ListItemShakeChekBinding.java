/*
 * Wraps one inflated list_item_shake_chek layout so callers reach its eight child views through
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind, or a caller hands an existing root straight to bind. bind resolves every
 * child by id and only then calls the private constructor, so a returned instance never holds a
 * null view. Instances keep no other state, and the references stay fixed for the object's life.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ListItemShakeChekBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled by bind from the child whose snake_case id matches the field name,
   * for example containerFailure from R.id.container_failure and defaultIv from R.id.default_iv.
   */
  @NonNull
  public final RelativeLayout containerFailure;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final ImageButton listItemShakeCheckDownload;

  @NonNull
  public final ImageView listItemShakeCheckImage;

  @NonNull
  public final TextView listItemShakeCheckName;

  @NonNull
  public final ImageButton listItemShakeCheckPlay;

  @NonNull
  public final ImageButton listItemShakeCheckShare;

  @NonNull
  public final ImageButton listItemShakeRefresh;

  private ListItemShakeChekBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerFailure, @NonNull ImageView defaultIv,
      @NonNull ImageButton listItemShakeCheckDownload, @NonNull ImageView listItemShakeCheckImage,
      @NonNull TextView listItemShakeCheckName, @NonNull ImageButton listItemShakeCheckPlay,
      @NonNull ImageButton listItemShakeCheckShare, @NonNull ImageButton listItemShakeRefresh) {
    this.rootView = rootView;
    this.containerFailure = containerFailure;
    this.defaultIv = defaultIv;
    this.listItemShakeCheckDownload = listItemShakeCheckDownload;
    this.listItemShakeCheckImage = listItemShakeCheckImage;
    this.listItemShakeCheckName = listItemShakeCheckName;
    this.listItemShakeCheckPlay = listItemShakeCheckPlay;
    this.listItemShakeCheckShare = listItemShakeCheckShare;
    this.listItemShakeRefresh = listItemShakeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShakeChekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, and the returned root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShakeChekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; passing parent
    // still lets the root get layout params that suit it. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_shake_chek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShakeChekBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id in id, so after a break id names the first view in this
    // order that was not found, and later ones are never checked; if default_iv and
    // list_item_shake_refresh are both absent, only default_iv is reported.
    missingId: {
      id = R.id.container_failure;
      RelativeLayout containerFailure = ViewBindings.findChildViewById(rootView, id);
      if (containerFailure == null) {
        break missingId;
      }

      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.list_item_shake_check_download;
      ImageButton listItemShakeCheckDownload = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeCheckDownload == null) {
        break missingId;
      }

      id = R.id.list_item_shake_check_image;
      ImageView listItemShakeCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeCheckImage == null) {
        break missingId;
      }

      id = R.id.list_item_shake_check_name;
      TextView listItemShakeCheckName = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeCheckName == null) {
        break missingId;
      }

      id = R.id.list_item_shake_check_play;
      ImageButton listItemShakeCheckPlay = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeCheckPlay == null) {
        break missingId;
      }

      id = R.id.list_item_shake_check_share;
      ImageButton listItemShakeCheckShare = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeCheckShare == null) {
        break missingId;
      }

      id = R.id.list_item_shake_refresh;
      ImageButton listItemShakeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listItemShakeRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListItemShakeChekBinding((RelativeLayout) rootView, containerFailure, defaultIv,
          listItemShakeCheckDownload, listItemShakeCheckImage, listItemShakeCheckName,
          listItemShakeCheckPlay, listItemShakeCheckShare, listItemShakeRefresh);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
