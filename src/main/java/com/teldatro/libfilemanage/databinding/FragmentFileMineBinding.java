/*
 * Binds the fragment_file_mine layout: a LinearLayout root with an ImageView, two SettingViews and
 * a TextView. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * four children by ID in a fixed order and keeps them in public final fields for the caller. If
 * any child is absent, bind throws instead of returning an instance with null fields.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.settingview.SettingView;

public final class FragmentFileMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilenameHead;

  /**
   * bind casts this view to the library's SettingView, so the view with this ID must be of that
   * class.
   */
  @NonNull
  public final SettingView svFilemanageDownload;

  @NonNull
  public final SettingView svFilemanageShare;

  @NonNull
  public final TextView tvFilemanageName;

  private FragmentFileMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilenameHead, @NonNull SettingView svFilemanageDownload,
      @NonNull SettingView svFilemanageShare, @NonNull TextView tvFilemanageName) {
    this.rootView = rootView;
    this.ivFilenameHead = ivFilenameHead;
    this.svFilemanageDownload = svFilemanageDownload;
    this.svFilemanageShare = svFilemanageShare;
    this.tvFilemanageName = tvFilemanageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_file_mine, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps attaching under this flag. With a null
      // parent and a true flag, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileMineBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // The search order is head image, download, share, name. The first null found ends the block,
    // so the exception reports one name even when several views are missing.
    missingId: {
      missingId = "ivFilenameHead";
      ImageView ivFilenameHead = (ImageView) rootView.findViewById(R.id.iv_filename_head);
      if (ivFilenameHead == null) {
        break missingId;
      }

      missingId = "svFilemanageDownload";
      SettingView svFilemanageDownload = (SettingView) rootView.findViewById(R.id.sv_filemanage_download);
      if (svFilemanageDownload == null) {
        break missingId;
      }

      missingId = "svFilemanageShare";
      SettingView svFilemanageShare = (SettingView) rootView.findViewById(R.id.sv_filemanage_share);
      if (svFilemanageShare == null) {
        break missingId;
      }

      missingId = "tvFilemanageName";
      TextView tvFilemanageName = (TextView) rootView.findViewById(R.id.tv_filemanage_name);
      if (tvFilemanageName == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentFileMineBinding((LinearLayout) rootView, ivFilenameHead,
          svFilemanageDownload, svFilemanageShare, tvFilemanageName);
    }
    // For example, if only the share view is absent, the message reads "Missing required view with
    // ID: svFilemanageShare".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
