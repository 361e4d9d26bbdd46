/*
 * Binds the item_file_select layout: a RelativeLayout root with two ImageViews, an inner
 * RelativeLayout and a title TextView. inflate builds the tree and hands its root to bind. bind
 * finds the four children once and stores them in public final fields. If any child is absent it
 * throws instead of returning an instance.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class ItemFileSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileselectPic;

  @NonNull
  public final ImageView ivFileselectSelect;

  /**
   * Found by ID like the other children and kept separate from the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlFileselectRoot;

  @NonNull
  public final TextView tvFileselectTitle;

  private ItemFileSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileselectPic, @NonNull ImageView ivFileselectSelect,
      @NonNull RelativeLayout rlFileselectRoot, @NonNull TextView tvFileselectTitle) {
    this.rootView = rootView;
    this.ivFileselectPic = ivFileselectPic;
    this.ivFileselectSelect = ivFileselectSelect;
    this.rlFileselectRoot = rlFileselectRoot;
    this.tvFileselectTitle = tvFileselectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. Attaching happens through addView when
    // attachToParent is true, and with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // Each name is set just before its lookup, so a break carries the name of the view that was
    // not found. The search stops there.
    missingId: {
      missingId = "ivFileselectPic";
      ImageView ivFileselectPic = (ImageView) rootView.findViewById(R.id.iv_fileselect_pic);
      if (ivFileselectPic == null) {
        break missingId;
      }

      missingId = "ivFileselectSelect";
      ImageView ivFileselectSelect = (ImageView) rootView.findViewById(R.id.iv_fileselect_select);
      if (ivFileselectSelect == null) {
        break missingId;
      }

      missingId = "rlFileselectRoot";
      RelativeLayout rlFileselectRoot = (RelativeLayout) rootView.findViewById(R.id.rl_fileselect_root);
      if (rlFileselectRoot == null) {
        break missingId;
      }

      missingId = "tvFileselectTitle";
      TextView tvFileselectTitle = (TextView) rootView.findViewById(R.id.tv_fileselect_title);
      if (tvFileselectTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, otherwise ClassCastException is thrown.
      return new ItemFileSelectBinding((RelativeLayout) rootView, ivFileselectPic,
          ivFileselectSelect, rlFileselectRoot, tvFileselectTitle);
    }
    // For example, a missing selection image gives "Missing required view with ID:
    // ivFileselectSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
