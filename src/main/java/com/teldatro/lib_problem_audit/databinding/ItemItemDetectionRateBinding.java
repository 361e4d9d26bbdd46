/*
 * Wraps the item_item_detection_rate layout, a LinearLayout root with one BorderTextView. inflate
 * inflates the layout without attaching it, optionally adds the root to the parent, and passes it
 * to bind. bind finds the view by id or throws a NullPointerException naming it.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class ItemItemDetectionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvTitle;

  /**
   * Private; bind is the only caller and passes a view it has already checked.
   */
  private ItemItemDetectionRateBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvTitle) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemDetectionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemDetectionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_detection_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was added to the parent, since the lookup only
    // searches below the root.
    return bind(root);
  }

  @NonNull
  public static ItemItemDetectionRateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btv_title;
      BorderTextView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemItemDetectionRateBinding((LinearLayout) rootView, btvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
