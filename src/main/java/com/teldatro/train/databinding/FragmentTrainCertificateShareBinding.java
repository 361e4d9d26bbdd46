/*
 * Binds the fragment_train_certificate_share layout into a holder exposing ten child views: four
 * images, three relative layouts, a RecyclerView and two text views. Both inflate overloads
 * produce the view tree and hand its root to bind. bind resolves the children one at a time in
 * declaration order and aborts with a NullPointerException naming the first absent id. When all
 * resolve, the private constructor stores them with the LinearLayout root, so every public field
 * can be used without a null check. getRoot supplies that root to whoever displays the layout.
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

public final class FragmentTrainCertificateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTrainInfo;

  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ImageView ivMoreSystemTag;

  @NonNull
  public final ImageView ivTrainInfoCover;

  @NonNull
  public final RelativeLayout rlDownloadTrain;

  @NonNull
  public final RelativeLayout rlHeaderInfo;

  @NonNull
  public final RelativeLayout rlMoreSystem;

  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView tvShareTag;

  @NonNull
  public final TextView tvTrainInfoName;

  /**
   * Private so instances come only from bind, which guarantees all ten arguments are non-null.
   */
  private FragmentTrainCertificateShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseTrainInfo, @NonNull ImageView ivCollectStatus,
      @NonNull ImageView ivMoreSystemTag, @NonNull ImageView ivTrainInfoCover,
      @NonNull RelativeLayout rlDownloadTrain, @NonNull RelativeLayout rlHeaderInfo,
      @NonNull RelativeLayout rlMoreSystem, @NonNull RecyclerView rvShareList,
      @NonNull TextView tvShareTag, @NonNull TextView tvTrainInfoName) {
    this.rootView = rootView;
    this.ivCloseTrainInfo = ivCloseTrainInfo;
    this.ivCollectStatus = ivCollectStatus;
    this.ivMoreSystemTag = ivMoreSystemTag;
    this.ivTrainInfoCover = ivTrainInfoCover;
    this.rlDownloadTrain = rlDownloadTrain;
    this.rlHeaderInfo = rlHeaderInfo;
    this.rlMoreSystem = rlMoreSystem;
    this.rvShareList = rvShareList;
    this.tvShareTag = tvShareTag;
    this.tvTrainInfoName = tvTrainInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainCertificateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's layout_ attributes stay without
    // parent LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainCertificateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent. The parent is used only to build fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_train_certificate_share, parent, false);
    // Attaching by hand requires a non-null parent. Passing true with null throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainCertificateShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ten lookups run in this order and stop at the first failure. For instance, if rl_more_system
    // and tv_share_tag were both missing, six lookups succeed, the seventh breaks out with id set
    // to rl_more_system, and tv_share_tag is never searched.
    missingId: {
      id = R.id.iv_close_train_info;
      ImageView ivCloseTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTrainInfo == null) {
        break missingId;
      }

      id = R.id.iv_collect_status;
      ImageView ivCollectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectStatus == null) {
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

      id = R.id.rl_download_train;
      RelativeLayout rlDownloadTrain = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadTrain == null) {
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

      // Executed only after every lookup succeeded. The cast throws ClassCastException if the
      // layout's outermost view is not a LinearLayout, which is a different failure from a missing
      // child.
      return new FragmentTrainCertificateShareBinding((LinearLayout) rootView, ivCloseTrainInfo,
          ivCollectStatus, ivMoreSystemTag, ivTrainInfoCover, rlDownloadTrain, rlHeaderInfo,
          rlMoreSystem, rvShareList, tvShareTag, tvTrainInfoName);
    }
    // id keeps the value of the lookup that failed, and it is translated into its resource name so
    // the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
