/*
 * Binds the post map detail description layout, whose root is itself a SmartRefreshLayout, to
 * twelve typed fields. inflate creates the layout and passes it to bind. bind looks up eleven
 * children by ID and takes the refresh layout from the root rather than from a lookup. The
 * instance is built only if every lookup succeeds; otherwise bind throws with the resource name of
 * the first missing ID.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostMapDetailDescriptionBinding implements ViewBinding {
  /**
   * Holds the same object as the public smartRefreshLayout field, since bind passes the root for
   * both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView cvProjectCover;

  @NonNull
  public final ImageView ivMapCover;

  @NonNull
  public final LinearLayoutCompat llMapDes;

  @NonNull
  public final RecyclerView rvRankDec;

  /**
   * Not found by ID: it is the root view itself, so calls on it and on getRoot act on one object.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMapCalculate;

  @NonNull
  public final TextView tvMapDetailDes;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvMapStatus;

  @NonNull
  public final TextView tvProjectInCharge;

  /**
   * Only bind calls this, with every lookup already checked for null.
   */
  private ActivityPostMapDetailDescriptionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cvProjectCover, @NonNull ImageView ivMapCover,
      @NonNull LinearLayoutCompat llMapDes, @NonNull RecyclerView rvRankDec,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull Toolbar toolbar, @NonNull TextView tvMapCalculate, @NonNull TextView tvMapDetailDes,
      @NonNull TextView tvMapName, @NonNull TextView tvMapStatus,
      @NonNull TextView tvProjectInCharge) {
    this.rootView = rootView;
    this.cvProjectCover = cvProjectCover;
    this.ivMapCover = ivMapCover;
    this.llMapDes = llMapDes;
    this.rvRankDec = rvRankDec;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.toolbar = toolbar;
    this.tvMapCalculate = tvMapCalculate;
    this.tvMapDetailDes = tvMapDetailDes;
    this.tvMapName = tvMapName;
    this.tvMapStatus = tvMapStatus;
    this.tvProjectInCharge = tvProjectInCharge;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityPostMapDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMapDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and the check below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_post_map_detail_description, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a SmartRefreshLayout; another root type fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ActivityPostMapDetailDescriptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cv_project_cover;
      CardView cvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_map_cover;
      ImageView ivMapCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCover == null) {
        break missingId;
      }

      id = R.id.ll_map_des;
      LinearLayoutCompat llMapDes = ViewBindings.findChildViewById(rootView, id);
      if (llMapDes == null) {
        break missingId;
      }

      id = R.id.rv_rank_dec;
      RecyclerView rvRankDec = ViewBindings.findChildViewById(rootView, id);
      if (rvRankDec == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a root of the wrong type with those four
      // present throws ClassCastException here, before the remaining lookups run.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_map_calculate;
      TextView tvMapCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCalculate == null) {
        break missingId;
      }

      id = R.id.tv_map_detail_des;
      TextView tvMapDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDetailDes == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      TextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_in_charge;
      TextView tvProjectInCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInCharge == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as smartRefreshLayout.
      return new ActivityPostMapDetailDescriptionBinding((SmartRefreshLayout) rootView,
          cvProjectCover, ivMapCover, llMapDes, rvRankDec, smartRefreshLayout, stateview, toolbar,
          tvMapCalculate, tvMapDetailDes, tvMapName, tvMapStatus, tvProjectInCharge);
    }
    // Example: without a toolbar child, id stays R.id.toolbar and the message ends with a name of
    // the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
