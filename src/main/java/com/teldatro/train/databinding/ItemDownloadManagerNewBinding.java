/*
 * Binds the views of the item_download_manager_new layout to typed fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads end in bind. bind looks up eleven
 * views by ID, in a fixed order, inside rootView. It then passes them to the private constructor,
 * together with rootView cast to MaterialCardView. If any lookup returns null, bind stops at that
 * ID and throws, so a binding that is returned has every field set. The fields are final, so each
 * binding stays tied to one inflated view tree, and a new tree needs a new bind call.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldatro.train.R;

public final class ItemDownloadManagerNewBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView itemDownloadRootview;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvCoursefileTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTrainAttachTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same tree.
   */
  private ItemDownloadManagerNewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView downloadSize, @NonNull ImageView icon,
      @NonNull MaterialCardView itemDownloadRootview, @NonNull ImageView ivDownload,
      @NonNull TextView name, @NonNull TextView netSpeed, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvCourseStatus, @NonNull TextView tvCoursefileTime,
      @NonNull TextView tvDelete, @NonNull TextView tvTrainAttachTime) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.icon = icon;
    this.itemDownloadRootview = itemDownloadRootview;
    this.ivDownload = ivDownload;
    this.name = name;
    this.netSpeed = netSpeed;
    this.pbProgress = pbProgress;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCoursefileTime = tvCoursefileTime;
    this.tvDelete = tvDelete;
    this.tvTrainAttachTime = tvTrainAttachTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout parameters of the root are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach set to false, so it uses parent only to build layout
    // parameters for root. Attaching is done by hand below, so root stays the layout's own top
    // view and is never replaced by the parent.
    View root = inflater.inflate(R.layout.item_download_manager_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, and missingId records the name of the first lookup that came
    // back null.
    int id;
    String missingId;
    // Labelled block: each failed lookup breaks out to the throw below, and full success returns
    // from inside the block, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.downloadSize;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        missingId = "downloadSize";
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.item_download_rootview;
      MaterialCardView itemDownloadRootview = rootView.findViewById(id);
      if (itemDownloadRootview == null) {
        missingId = "itemDownloadRootview";
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        missingId = "ivDownload";
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.netSpeed;
      TextView netSpeed = rootView.findViewById(id);
      if (netSpeed == null) {
        missingId = "netSpeed";
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        missingId = "pbProgress";
        break missingId;
      }

      id = R.id.tv_course_status;
      TextView tvCourseStatus = rootView.findViewById(id);
      if (tvCourseStatus == null) {
        missingId = "tvCourseStatus";
        break missingId;
      }

      id = R.id.tv_coursefile_time;
      TextView tvCoursefileTime = rootView.findViewById(id);
      if (tvCoursefileTime == null) {
        missingId = "tvCoursefileTime";
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        missingId = "tvDelete";
        break missingId;
      }

      id = R.id.tv_train_attach_time;
      TextView tvTrainAttachTime = rootView.findViewById(id);
      if (tvTrainAttachTime == null) {
        missingId = "tvTrainAttachTime";
        break missingId;
      }

      // The cast needs the top view of the layout to be a MaterialCardView. Any other root type
      // fails here with a ClassCastException.
      return new ItemDownloadManagerNewBinding((MaterialCardView) rootView, downloadSize, icon,
          itemDownloadRootview, ivDownload, name, netSpeed, pbProgress, tvCourseStatus,
          tvCoursefileTime, tvDelete, tvTrainAttachTime);
    }
    // Only the first missing ID in lookup order is reported. For example, if both icon and name
    // were absent, the message names icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
