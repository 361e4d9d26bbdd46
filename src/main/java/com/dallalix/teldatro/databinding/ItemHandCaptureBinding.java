/*
 * Binds item_hand_capture, a LinearLayout root with three TextViews, and exposes the root again as
 * itemHandCaptureLayout. inflate creates the tree and hands it to bind. bind casts the root, then
 * looks up the progress, time and title views by id in that order. The first view it cannot find
 * ends the lookups with a NullPointerException naming its id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHandCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemHandCaptureLayout;

  @NonNull
  public final TextView itemHandCaptureProgress;

  @NonNull
  public final TextView itemHandCaptureTime;

  @NonNull
  public final TextView itemHandCaptureTitle;

  private ItemHandCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemHandCaptureLayout, @NonNull TextView itemHandCaptureProgress,
      @NonNull TextView itemHandCaptureTime, @NonNull TextView itemHandCaptureTitle) {
    this.rootView = rootView;
    this.itemHandCaptureLayout = itemHandCaptureLayout;
    this.itemHandCaptureProgress = itemHandCaptureProgress;
    this.itemHandCaptureTime = itemHandCaptureTime;
    this.itemHandCaptureTitle = itemHandCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; the view is added below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hand_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed for the root, only a cast, which throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout itemHandCaptureLayout = (LinearLayout) rootView;

      // id is set before each lookup, so if progress is found but item_hand_capture_time is not,
      // the break leaves id on item_hand_capture_time and that is the view reported.
      id = R.id.item_hand_capture_progress;
      TextView itemHandCaptureProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemHandCaptureProgress == null) {
        break missingId;
      }

      id = R.id.item_hand_capture_time;
      TextView itemHandCaptureTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHandCaptureTime == null) {
        break missingId;
      }

      id = R.id.item_hand_capture_title;
      TextView itemHandCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHandCaptureTitle == null) {
        break missingId;
      }

      return new ItemHandCaptureBinding((LinearLayout) rootView, itemHandCaptureLayout,
          itemHandCaptureProgress, itemHandCaptureTime, itemHandCaptureTitle);
    }
    // Resolves the remaining id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
