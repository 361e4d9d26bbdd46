/*
 * Wraps the fragment_material_share layout so that its eleven named child views can be reached
 * through typed, non-null fields instead of repeated lookups. A caller either inflates the layout,
 * which passes the new tree on to bind, or hands an already inflated tree straight to bind. bind
 * searches for each view in a fixed order and throws at the first one it cannot find. The private
 * constructor runs only after every lookup has succeeded, so no field of a built binding is null,
 * and each field is set once.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentMaterialShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTrainInfo;

  @NonNull
  public final ImageView ivMoreSystemTag;

  @NonNull
  public final ImageView ivTrainInfoCover;

  @NonNull
  public final ImageView ivTrainInfoSuggestionTag2;

  @NonNull
  public final RelativeLayout rlCopyLink;

  @NonNull
  public final RelativeLayout rlHeaderInfo;

  @NonNull
  public final RelativeLayout rlMoreSystem;

  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView tvShareNone;

  @NonNull
  public final TextView tvShareTag;

  @NonNull
  public final TextView tvTrainInfoName;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentMaterialShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTrainInfo, @NonNull ImageView ivMoreSystemTag,
      @NonNull ImageView ivTrainInfoCover, @NonNull ImageView ivTrainInfoSuggestionTag2,
      @NonNull RelativeLayout rlCopyLink, @NonNull RelativeLayout rlHeaderInfo,
      @NonNull RelativeLayout rlMoreSystem, @NonNull RecyclerView rvShareList,
      @NonNull TextView tvShareNone, @NonNull TextView tvShareTag,
      @NonNull TextView tvTrainInfoName) {
    this.rootView = rootView;
    this.ivCloseTrainInfo = ivCloseTrainInfo;
    this.ivMoreSystemTag = ivMoreSystemTag;
    this.ivTrainInfoCover = ivTrainInfoCover;
    this.ivTrainInfoSuggestionTag2 = ivTrainInfoSuggestionTag2;
    this.rlCopyLink = rlCopyLink;
    this.rlHeaderInfo = rlHeaderInfo;
    this.rlMoreSystem = rlMoreSystem;
    this.rvShareList = rvShareList;
    this.tvShareNone = tvShareNone;
    this.tvShareTag = tvShareTag;
    this.tvTrainInfoName = tvTrainInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes wait until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attaching is left to addView below;
    // inflating with attach set to true would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_material_share, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; only the path where all
    // eleven views were found reaches the return. Order decides what is reported: if
    // iv_close_train_info and tv_share_tag are both absent, only iv_close_train_info is named.
    missingId: {
      id = R.id.iv_close_train_info;
      ImageView ivCloseTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTrainInfo == null) {
        break missingId;
      }

      id = R.id.iv_more_system_tag;
      ImageView ivMoreSystemTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSystemTag == null) {
        break missingId;
      }

      id = R.id.iv_train_info_cover;
      ImageView ivTrainInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoCover == null) {
        break missingId;
      }

      id = R.id.iv_train_info_suggestion_tag2;
      ImageView ivTrainInfoSuggestionTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoSuggestionTag2 == null) {
        break missingId;
      }

      id = R.id.rl_copy_link;
      RelativeLayout rlCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyLink == null) {
        break missingId;
      }

      id = R.id.rl_header_info;
      RelativeLayout rlHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInfo == null) {
        break missingId;
      }

      id = R.id.rl_more_system;
      RelativeLayout rlMoreSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSystem == null) {
        break missingId;
      }

      id = R.id.rv_share_list;
      RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareList == null) {
        break missingId;
      }

      id = R.id.tv_share_none;
      TextView tvShareNone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNone == null) {
        break missingId;
      }

      id = R.id.tv_share_tag;
      TextView tvShareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTag == null) {
        break missingId;
      }

      id = R.id.tv_train_info_name;
      TextView tvTrainInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfoName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type fails here with
      // a ClassCastException even though every child view was found.
      return new FragmentMaterialShareBinding((LinearLayout) rootView, ivCloseTrainInfo,
          ivMoreSystemTag, ivTrainInfoCover, ivTrainInfoSuggestionTag2, rlCopyLink, rlHeaderInfo,
          rlMoreSystem, rvShareList, tvShareNone, tvShareTag, tvTrainInfoName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in
    // id/rv_share_list when the share list is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
