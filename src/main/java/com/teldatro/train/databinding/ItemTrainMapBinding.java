/*
 * Wraps the item_train_map layout in an object that holds its RelativeLayout root and seven named
 * descendant views, one of them a SimpleProgressBar. inflate creates the layout and hands it to
 * bind, which finds each view by id in field order. The object is constructed only when every
 * lookup succeeds; otherwise bind throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemTrainMapBinding implements ViewBinding {
  /**
   * Top view of the layout, obtained by casting bind's argument, so any other root type causes a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMapCover;

  @NonNull
  public final LinearLayout llMapProgress;

  /**
   * Typed as SimpleProgressBar, so the view with id spb_map must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final SimpleProgressBar spbMap;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvMapParticipate;

  @NonNull
  public final TextView tvMapProgress;

  @NonNull
  public final TextView tvMapStatus;

  /**
   * Private; bind calls it only after each of the seven views has been found.
   */
  private ItemTrainMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMapCover,
      @NonNull LinearLayout llMapProgress, @NonNull SimpleProgressBar spbMap,
      @NonNull TextView tvMapName, @NonNull TextView tvMapParticipate,
      @NonNull TextView tvMapProgress, @NonNull TextView tvMapStatus) {
    this.rootView = rootView;
    this.ivMapCover = ivMapCover;
    this.llMapProgress = llMapProgress;
    this.spbMap = spbMap;
    this.tvMapName = tvMapName;
    this.tvMapParticipate = tvMapParticipate;
    this.tvMapProgress = tvMapProgress;
    this.tvMapStatus = tvMapStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false yields the layout root itself for bind,
    // with LayoutParams suited to parent. If attachToParent is true, parent has to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_train_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainMapBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.iv_map_cover;
      ImageView ivMapCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMapCover == null) {
        break missingId;
      }

      id = R.id.ll_map_progress;
      LinearLayout llMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMapProgress == null) {
        break missingId;
      }

      id = R.id.spb_map;
      // The found view is cast to SimpleProgressBar on assignment, so a different class under this
      // id throws ClassCastException rather than reaching the null check.
      SimpleProgressBar spbMap = ViewBindings.findChildViewById(rootView, id);
      if (spbMap == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_map_participate;
      TextView tvMapParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapParticipate == null) {
        break missingId;
      }

      id = R.id.tv_map_progress;
      TextView tvMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapProgress == null) {
        break missingId;
      }

      id = R.id.tv_map_status;
      TextView tvMapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStatus == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the labelled block.
      return new ItemTrainMapBinding((RelativeLayout) rootView, ivMapCover, llMapProgress, spbMap,
          tvMapName, tvMapParticipate, tvMapProgress, tvMapStatus);
    }
    // For example, if spb_map is absent, the first two lookups succeed, id holds R.id.spb_map, and
    // the message ends in id/spb_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
