/*
 * Holds direct references to the views of the store-status chooser dialog layout, so callers can
 * reach its four status checkboxes, their row containers, the all-status row and the title, cancel
 * and confirm texts without repeated lookups. Instances come from inflate, which builds the layout
 * and then calls bind, or from bind on a root that is already inflated; bind resolves each child
 * by ID and hands the results to the private constructor. If any of the fifteen child views is
 * absent, bind throws instead of returning a partial object, so every public field of a returned
 * instance is non-null.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class DialogStoreStatusChooseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to ConstraintLayout, so it is never another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStatusBuilding;

  @NonNull
  public final CheckBox cbStatusClosed;

  @NonNull
  public final CheckBox cbStatusOperating;

  @NonNull
  public final CheckBox cbStatusTempClosed;

  @NonNull
  public final ImageView imAllStatusSelected;

  @NonNull
  public final LinearLayout llStatusBuilding;

  @NonNull
  public final LinearLayout llStatusClosed;

  @NonNull
  public final LinearLayout llStatusOperating;

  @NonNull
  public final LinearLayout llStatusTempClosed;

  @NonNull
  public final RelativeLayout relAllStatus;

  @NonNull
  public final RelativeLayout relStatusOptions;

  @NonNull
  public final TextView tvAllStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogStoreStatusChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbStatusBuilding, @NonNull CheckBox cbStatusClosed,
      @NonNull CheckBox cbStatusOperating, @NonNull CheckBox cbStatusTempClosed,
      @NonNull ImageView imAllStatusSelected, @NonNull LinearLayout llStatusBuilding,
      @NonNull LinearLayout llStatusClosed, @NonNull LinearLayout llStatusOperating,
      @NonNull LinearLayout llStatusTempClosed, @NonNull RelativeLayout relAllStatus,
      @NonNull RelativeLayout relStatusOptions, @NonNull TextView tvAllStatus,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cbStatusBuilding = cbStatusBuilding;
    this.cbStatusClosed = cbStatusClosed;
    this.cbStatusOperating = cbStatusOperating;
    this.cbStatusTempClosed = cbStatusTempClosed;
    this.imAllStatusSelected = imAllStatusSelected;
    this.llStatusBuilding = llStatusBuilding;
    this.llStatusClosed = llStatusClosed;
    this.llStatusOperating = llStatusOperating;
    this.llStatusTempClosed = llStatusTempClosed;
    this.relAllStatus = relAllStatus;
    this.relStatusOptions = relStatusOptions;
    this.tvAllStatus = tvAllStatus;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogStoreStatusChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreStatusChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way the
    // parent still supplies layout parameters, while the binding receives the inflated root rather
    // than the parent. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_store_status_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreStatusChooseBinding bind(@NonNull View rootView) {
    // Holds the resource ID currently being looked up, so that after a break out of the labeled
    // block it names the first view that could not be found.
    int id;
    // Each lookup searches the descendants of rootView in a fixed order; the first null result
    // jumps past the return to the error path, so later IDs are not checked.
    missingId: {
      id = R.id.cb_status_building;
      CheckBox cbStatusBuilding = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusBuilding == null) {
        break missingId;
      }

      id = R.id.cb_status_closed;
      CheckBox cbStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusClosed == null) {
        break missingId;
      }

      id = R.id.cb_status_operating;
      CheckBox cbStatusOperating = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusOperating == null) {
        break missingId;
      }

      id = R.id.cb_status_temp_closed;
      CheckBox cbStatusTempClosed = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusTempClosed == null) {
        break missingId;
      }

      id = R.id.im_all_status_selected;
      ImageView imAllStatusSelected = ViewBindings.findChildViewById(rootView, id);
      if (imAllStatusSelected == null) {
        break missingId;
      }

      id = R.id.ll_status_building;
      LinearLayout llStatusBuilding = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBuilding == null) {
        break missingId;
      }

      id = R.id.ll_status_closed;
      LinearLayout llStatusClosed = ViewBindings.findChildViewById(rootView, id);
      if (llStatusClosed == null) {
        break missingId;
      }

      id = R.id.ll_status_operating;
      LinearLayout llStatusOperating = ViewBindings.findChildViewById(rootView, id);
      if (llStatusOperating == null) {
        break missingId;
      }

      id = R.id.ll_status_temp_closed;
      LinearLayout llStatusTempClosed = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTempClosed == null) {
        break missingId;
      }

      id = R.id.rel_all_status;
      RelativeLayout relAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (relAllStatus == null) {
        break missingId;
      }

      id = R.id.rel_status_options;
      RelativeLayout relStatusOptions = ViewBindings.findChildViewById(rootView, id);
      if (relStatusOptions == null) {
        break missingId;
      }

      id = R.id.tv_all_status;
      TextView tvAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogStoreStatusChooseBinding((ConstraintLayout) rootView, cbStatusBuilding,
          cbStatusClosed, cbStatusOperating, cbStatusTempClosed, imAllStatusSelected,
          llStatusBuilding, llStatusClosed, llStatusOperating, llStatusTempClosed, relAllStatus,
          relStatusOptions, tvAllStatus, tvCancel, tvConfirm, tvDialogTitle);
    }
    // Turns the failing ID into its full resource name, so a missing tv_confirm, for example, is
    // reported by that entry's name and the message points at the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
