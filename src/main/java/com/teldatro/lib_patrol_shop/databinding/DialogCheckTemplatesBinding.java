/*
 * Gives typed access to the views of the dialog_check_templates layout: a ConstraintLayout root
 * and nine child views. Both inflate overloads call bind, either directly after inflation or after
 * adding the root to a parent. bind can also be called on a view that is already inflated. It
 * resolves the nine ids one after another and throws at the first id that is absent, so a returned
 * instance always has every view. No other state is kept.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogCheckTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can be null after construction, because construction happens only
   * when every lookup in bind has succeeded.
   */
  @NonNull
  public final ConstraintLayout conDialogContent;

  @NonNull
  public final ImageView imCurrentTemp;

  @NonNull
  public final LinearLayout linConfirmCancel;

  @NonNull
  public final TextView tvChangeTemp;

  @NonNull
  public final TextView tvCheckTempDesc;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvResumeInspection;

  @NonNull
  public final TextView tvSelectNoRemind;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogCheckTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDialogContent, @NonNull ImageView imCurrentTemp,
      @NonNull LinearLayout linConfirmCancel, @NonNull TextView tvChangeTemp,
      @NonNull TextView tvCheckTempDesc, @NonNull TextView tvConfirmTip,
      @NonNull TextView tvCurrentTemp, @NonNull TextView tvResumeInspection,
      @NonNull TextView tvSelectNoRemind) {
    this.rootView = rootView;
    this.conDialogContent = conDialogContent;
    this.imCurrentTemp = imCurrentTemp;
    this.linConfirmCancel = linConfirmCancel;
    this.tvChangeTemp = tvChangeTemp;
    this.tvCheckTempDesc = tvCheckTempDesc;
    this.tvConfirmTip = tvConfirmTip;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvResumeInspection = tvResumeInspection;
    this.tvSelectNoRemind = tvSelectNoRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater uses the parent only for layout params; attaching
    // is done explicitly below, before binding.
    View root = inflater.inflate(R.layout.dialog_check_templates, parent, false);
    // When this flag is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckTemplatesBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup across the labelled block; after a break, it identifies
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.con_dialog_content;
      // Each lookup searches the descendants of the root; the first null jumps straight to the
      // exception and skips the later ids.
      ConstraintLayout conDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (conDialogContent == null) {
        break missingId;
      }

      id = R.id.im_current_temp;
      ImageView imCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (imCurrentTemp == null) {
        break missingId;
      }

      id = R.id.lin_confirm_cancel;
      LinearLayout linConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (linConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_temp;
      TextView tvChangeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTemp == null) {
        break missingId;
      }

      id = R.id.tv_check_temp_desc;
      TextView tvCheckTempDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTempDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_resume_inspection;
      TextView tvResumeInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeInspection == null) {
        break missingId;
      }

      id = R.id.tv_select_no_remind;
      TextView tvSelectNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNoRemind == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes that is the layout's root class; any other
      // root throws ClassCastException.
      return new DialogCheckTemplatesBinding((ConstraintLayout) rootView, conDialogContent,
          imCurrentTemp, linConfirmCancel, tvChangeTemp, tvCheckTempDesc, tvConfirmTip,
          tvCurrentTemp, tvResumeInspection, tvSelectNoRemind);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
