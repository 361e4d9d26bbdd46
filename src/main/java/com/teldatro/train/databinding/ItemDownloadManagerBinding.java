/*
 * Binds the item_download_manager layout and gives typed access to twelve children of a
 * LinearLayout root: five text labels, four images, a progress bar, a nested LinearLayout and a
 * RelativeLayout. inflate builds the tree and passes it to bind, which checks each child in
 * declaration order and throws at the first one missing. Once bind returns, every field holds a
 * non-null view, so callers can use the fields without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.NumberProgressBar;

public final class ItemDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final ImageView icon;

  /**
   * Found by ID like the others; findViewById also checks the root itself, so if the root carries
   * item_download_rootview this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout itemDownloadRootview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView netSpeed;

  @NonNull
  public final NumberProgressBar pbProgress;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout rlTrainMp3;

  @NonNull
  public final TextView tvCoursefileTime;

  @NonNull
  public final TextView tvTrainAttachTime;

  /**
   * Despite the tv prefix, this field and tvTrainStopMp3 are ImageViews, and bind casts them to
   * that class.
   */
  @NonNull
  public final ImageView tvTrainStartMp3;

  @NonNull
  public final ImageView tvTrainStopMp3;

  private ItemDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadSize, @NonNull ImageView icon,
      @NonNull LinearLayout itemDownloadRootview, @NonNull TextView name,
      @NonNull TextView netSpeed, @NonNull NumberProgressBar pbProgress,
      @NonNull ImageView remove, @NonNull RelativeLayout rlTrainMp3,
      @NonNull TextView tvCoursefileTime, @NonNull TextView tvTrainAttachTime,
      @NonNull ImageView tvTrainStartMp3, @NonNull ImageView tvTrainStopMp3) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.icon = icon;
    this.itemDownloadRootview = itemDownloadRootview;
    this.name = name;
    this.netSpeed = netSpeed;
    this.pbProgress = pbProgress;
    this.remove = remove;
    this.rlTrainMp3 = rlTrainMp3;
    this.tvCoursefileTime = tvCoursefileTime;
    this.tvTrainAttachTime = tvTrainAttachTime;
    this.tvTrainStartMp3 = tvTrainStartMp3;
    this.tvTrainStopMp3 = tvTrainStopMp3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request; a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The message uses field names, which equal the IDs only for downloadSize, icon, name,
    // netSpeed, pbProgress and remove; a missing rl_train_mp3 is reported as "rlTrainMp3". If only
    // tv_train_stop_mp3 is absent, all eleven earlier lookups succeed and the message ends in
    // "tvTrainStopMp3".
    missingId: {
      missingId = "downloadSize";
      TextView downloadSize = (TextView) rootView.findViewById(R.id.downloadSize);
      if (downloadSize == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "itemDownloadRootview";
      LinearLayout itemDownloadRootview =
          (LinearLayout) rootView.findViewById(R.id.item_download_rootview);
      if (itemDownloadRootview == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "netSpeed";
      TextView netSpeed = (TextView) rootView.findViewById(R.id.netSpeed);
      if (netSpeed == null) {
        break missingId;
      }

      missingId = "pbProgress";
      // The view with ID pbProgress must be a NumberProgressBar; any other class throws
      // ClassCastException here.
      NumberProgressBar pbProgress = (NumberProgressBar) rootView.findViewById(R.id.pbProgress);
      if (pbProgress == null) {
        break missingId;
      }

      missingId = "remove";
      ImageView remove = (ImageView) rootView.findViewById(R.id.remove);
      if (remove == null) {
        break missingId;
      }

      missingId = "rlTrainMp3";
      RelativeLayout rlTrainMp3 = (RelativeLayout) rootView.findViewById(R.id.rl_train_mp3);
      if (rlTrainMp3 == null) {
        break missingId;
      }

      missingId = "tvCoursefileTime";
      TextView tvCoursefileTime = (TextView) rootView.findViewById(R.id.tv_coursefile_time);
      if (tvCoursefileTime == null) {
        break missingId;
      }

      missingId = "tvTrainAttachTime";
      TextView tvTrainAttachTime = (TextView) rootView.findViewById(R.id.tv_train_attach_time);
      if (tvTrainAttachTime == null) {
        break missingId;
      }

      missingId = "tvTrainStartMp3";
      ImageView tvTrainStartMp3 = (ImageView) rootView.findViewById(R.id.tv_train_start_mp3);
      if (tvTrainStartMp3 == null) {
        break missingId;
      }

      missingId = "tvTrainStopMp3";
      ImageView tvTrainStopMp3 = (ImageView) rootView.findViewById(R.id.tv_train_stop_mp3);
      if (tvTrainStopMp3 == null) {
        break missingId;
      }

      // There are thirteen arguments counting the root, all in field order, and the root must be a
      // LinearLayout or this cast throws.
      return new ItemDownloadManagerBinding((LinearLayout) rootView, downloadSize, icon,
          itemDownloadRootview, name, netSpeed, pbProgress, remove, rlTrainMp3, tvCoursefileTime,
          tvTrainAttachTime, tvTrainStartMp3, tvTrainStopMp3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
