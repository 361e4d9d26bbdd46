/*
 * Wraps the item_scheduling_shift layout, rooted at a LinearLayout, with references to a
 * NoneScrollGridView, two ImageViews and a TextView. The inflate overloads inflate the layout
 * unattached and hand its root to bind. bind looks up the four ids in order and constructs an
 * instance only if every lookup succeeds; otherwise it throws with the name of the first missing
 * id.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.scheduling.R;

public final class ItemSchedulingShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NoneScrollGridView, so for bind to succeed, the view with this id in the layout must
   * be of that class or a subclass.
   */
  @NonNull
  public final NoneScrollGridView gridviewSchedulingShiftTime;

  @NonNull
  public final ImageView ivSchedulingDelete;

  @NonNull
  public final ImageView ivSchedulingModify;

  @NonNull
  public final TextView tvSchedulingShiftName;

  private ItemSchedulingShiftBinding(@NonNull LinearLayout rootView,
      @NonNull NoneScrollGridView gridviewSchedulingShiftTime,
      @NonNull ImageView ivSchedulingDelete, @NonNull ImageView ivSchedulingModify,
      @NonNull TextView tvSchedulingShiftName) {
    this.rootView = rootView;
    this.gridviewSchedulingShiftTime = gridviewSchedulingShiftTime;
    this.ivSchedulingDelete = ivSchedulingDelete;
    this.ivSchedulingModify = ivSchedulingModify;
    this.tvSchedulingShiftName = tvSchedulingShiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind. When attachToParent is true, the root is
    // added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.item_scheduling_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if the grid is absent, the image and text lookups never run, and the
      // message names gridview_scheduling_shift_time.
      id = R.id.gridview_scheduling_shift_time;
      NoneScrollGridView gridviewSchedulingShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (gridviewSchedulingShiftTime == null) {
        break missingId;
      }

      id = R.id.iv_scheduling_delete;
      ImageView ivSchedulingDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingDelete == null) {
        break missingId;
      }

      id = R.id.iv_scheduling_modify;
      ImageView ivSchedulingModify = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingModify == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shift_name;
      TextView tvSchedulingShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShiftName == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast needs the root to be a LinearLayout.
      return new ItemSchedulingShiftBinding((LinearLayout) rootView, gridviewSchedulingShiftTime,
          ivSchedulingDelete, ivSchedulingModify, tvSchedulingShiftName);
    }
    // id holds the value from the failing step, resolved here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
