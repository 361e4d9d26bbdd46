/*
 * Holds typed references to the image, label container and name text of a second-level label item.
 * inflate builds the view tree and hands its root to bind; bind can also be called on an existing
 * view. bind checks the three children in declared order and returns a holder only when all are
 * present.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemTrainSecondLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTrainLabelImg;

  @NonNull
  public final RelativeLayout rlTrainLabel;

  @NonNull
  public final TextView tvTrainLabelName;

  private ItemTrainSecondLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTrainLabelImg, @NonNull RelativeLayout rlTrainLabel,
      @NonNull TextView tvTrainLabelName) {
    this.rootView = rootView;
    this.ivTrainLabelImg = ivTrainLabelImg;
    this.rlTrainLabel = rlTrainLabel;
    this.tvTrainLabelName = tvTrainLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainSecondLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainSecondLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root. The false flag defers attaching
    // so that bind runs on the detached root first.
    View root = inflater.inflate(R.layout.item_train_second_label, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainSecondLabelBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Any break jumps past the return to the throw, so the return runs only when all three lookups
    // succeeded.
    missingId: {
      missingId = "ivTrainLabelImg";
      ImageView ivTrainLabelImg = (ImageView) rootView.findViewById(R.id.iv_train_label_img);
      if (ivTrainLabelImg == null) {
        break missingId;
      }

      missingId = "rlTrainLabel";
      RelativeLayout rlTrainLabel = (RelativeLayout) rootView.findViewById(R.id.rl_train_label);
      if (rlTrainLabel == null) {
        break missingId;
      }

      missingId = "tvTrainLabelName";
      TextView tvTrainLabelName = (TextView) rootView.findViewById(R.id.tv_train_label_name);
      if (tvTrainLabelName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemTrainSecondLabelBinding((RelativeLayout) rootView, ivTrainLabelImg,
          rlTrainLabel, tvTrainLabelName);
    }
    // The message carries the field name, not the resource id name. A missing tv_train_label_name
    // gives "Missing required view with ID: tvTrainLabelName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
