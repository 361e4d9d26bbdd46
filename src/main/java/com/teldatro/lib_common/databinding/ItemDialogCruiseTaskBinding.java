/*
 * Binds the item_dialog_cruise_task layout: a CardView holding three BorderTextView widgets, four
 * TextView widgets and a plain View looked up as divider. inflate creates the layout and passes
 * its root to bind, which resolves the eight ids in turn and builds the binding only when every
 * one resolves. A lookup that returns null stops the sequence, and the failed id is turned into
 * its resource name for the NullPointerException message. Fields are final and set once in the
 * private constructor, so callers get the view references but cannot swap them.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.BorderTextView;

public final class ItemDialogCruiseTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BorderTextView btvInvalid;

  @NonNull
  public final BorderTextView btvState;

  @NonNull
  public final BorderTextView continueTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  private ItemDialogCruiseTaskBinding(@NonNull CardView rootView,
      @NonNull BorderTextView btvInvalid, @NonNull BorderTextView btvState,
      @NonNull BorderTextView continueTv, @NonNull TextView createTimeTv, @NonNull View divider,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btvInvalid = btvInvalid;
    this.btvState = btvState;
    this.continueTv = continueTv;
    this.createTimeTv = createTimeTv;
    this.divider = divider;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated CardView. parent only supplies layout
    // params here and is attached below if requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dialog_cruise_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCruiseTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Since every lookup assigns it first, the error path knows
    // which view was absent.
    int id;
    missingId: {
      id = R.id.btv_invalid;
      BorderTextView btvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (btvInvalid == null) {
        break missingId;
      }

      id = R.id.btv_state;
      BorderTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      id = R.id.continue_tv;
      BorderTextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      // divider is typed as View, so any view class under that id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if bind is handed a view of another
      // type.
      return new ItemDialogCruiseTaskBinding((CardView) rootView, btvInvalid, btvState, continueTv,
          createTimeTv, divider, tvName, tvProgress, tvTip);
    }
    // For example, if btv_invalid, btv_state and continue_tv resolve but create_time_tv does not,
    // id still equals R.id.create_time_tv here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
