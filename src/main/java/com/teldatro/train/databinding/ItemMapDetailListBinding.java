/*
 * Holds typed references to the views of the item_map_detail_list layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind, and callers can also call bind on a view
 * they already have. bind finds all ten child views by ID before it calls the private constructor,
 * so every public field is non-null once an instance exists. A layout that lacks any of these IDs
 * fails inside bind instead of at the first use of a field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemMapDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flCerContent;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final FrameLayout flStatusIv;

  @NonNull
  public final TextView flStatusTv;

  @NonNull
  public final ImageView ivCerFlag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlMapContent;

  @NonNull
  public final SimpleProgressBar spbProject;

  @NonNull
  public final TextView tvCerName;

  @NonNull
  public final TextView tvTopRank;

  private ItemMapDetailListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flCerContent, @NonNull FrameLayout flRank,
      @NonNull FrameLayout flStatusIv, @NonNull TextView flStatusTv, @NonNull ImageView ivCerFlag,
      @NonNull ImageView ivStatus, @NonNull RelativeLayout rlMapContent,
      @NonNull SimpleProgressBar spbProject, @NonNull TextView tvCerName,
      @NonNull TextView tvTopRank) {
    this.rootView = rootView;
    this.flCerContent = flCerContent;
    this.flRank = flRank;
    this.flStatusIv = flStatusIv;
    this.flStatusTv = flStatusTv;
    this.ivCerFlag = ivCerFlag;
    this.ivStatus = ivStatus;
    this.rlMapContent = rlMapContent;
    this.spbProject = spbProject;
    this.tvCerName = tvCerName;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as its concrete type, narrowing ViewBinding's View return type, so callers
    // need no cast to use LinearLayoutCompat methods.
    return rootView;
  }

  @NonNull
  public static ItemMapDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params against, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for that
    // parent type while still returning the layout root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_map_detail_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Each step records its ID before searching. After a break, id therefore names the view that
    // was not found: if fl_cer_content and fl_rank are found but fl_status_iv is not, the throw
    // reports fl_status_iv.
    missingId: {
      id = R.id.fl_cer_content;
      FrameLayout flCerContent = ViewBindings.findChildViewById(rootView, id);
      if (flCerContent == null) {
        break missingId;
      }

      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.fl_status_iv;
      FrameLayout flStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (flStatusIv == null) {
        break missingId;
      }

      id = R.id.fl_status_tv;
      TextView flStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (flStatusTv == null) {
        break missingId;
      }

      id = R.id.iv_cer_flag;
      ImageView ivCerFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCerFlag == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_map_content;
      RelativeLayout rlMapContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMapContent == null) {
        break missingId;
      }

      id = R.id.spb_project;
      SimpleProgressBar spbProject = ViewBindings.findChildViewById(rootView, id);
      if (spbProject == null) {
        break missingId;
      }

      id = R.id.tv_cer_name;
      TextView tvCerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCerName == null) {
        break missingId;
      }

      id = R.id.tv_top_rank;
      TextView tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ItemMapDetailListBinding((LinearLayoutCompat) rootView, flCerContent, flRank,
          flStatusIv, flStatusTv, ivCerFlag, ivStatus, rlMapContent, spbProject, tvCerName,
          tvTopRank);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
