/*
 * Keeps typed references to the root RelativeLayout and four child views of the
 * item_task_detail_description_info layout. Both inflate methods pass their result to bind. bind
 * looks up the children by id in a fixed order, builds the instance through the private
 * constructor, or throws naming the first id that is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

/**
 * A view binding for the
 * {@link com.teldatro.train.R.layout#item_task_detail_description_info} layout file.
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemTaskDetailDescriptionInfoBinding implements ViewBinding {
  /**
   * getRoot returns the root with its RelativeLayout type, and bind's cast is what guarantees that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final TextView tvCerName;

  @NonNull
  public final TextView tvDesInfo;

  @NonNull
  public final TextView tvTopRank;

  private ItemTaskDetailDescriptionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRank, @NonNull TextView tvCerName, @NonNull TextView tvDesInfo,
      @NonNull TextView tvTopRank) {
    this.rootView = rootView;
    this.flRank = flRank;
    this.tvCerName = tvCerName;
    this.tvDesInfo = tvDesInfo;
    this.tvTopRank = tvTopRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailDescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailDescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only. Adding the view happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_detail_description_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailDescriptionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If fl_rank and tv_cer_name are found but tv_des_info is missing, the break leaves id at
    // R.id.tv_des_info, and tv_top_rank is never searched.
    missingId: {
      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.tv_cer_name;
      TextView tvCerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCerName == null) {
        break missingId;
      }

      id = R.id.tv_des_info;
      TextView tvDesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesInfo == null) {
        break missingId;
      }

      id = R.id.tv_top_rank;
      TextView tvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRank == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with ClassCastException.
      return new ItemTaskDetailDescriptionInfoBinding((RelativeLayout) rootView, flRank, tvCerName,
          tvDesInfo, tvTopRank);
    }
    // The int id is turned into its resource name so the error message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
