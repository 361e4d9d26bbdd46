/*
 * Binds dialog_bottom_pending_sort, a LinearLayout holding fifteen required child views: a clear
 * icon, a title, a cancel text, and four parallel groups each made of a container, an icon and a
 * label. bind resolves the ids one by one and builds the binding only if all fifteen are found. A
 * missing id stops the search and raises an exception naming it. Both inflate overloads route
 * through bind, so no field of a returned binding is null.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class DialogBottomPendingSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  /**
   * The createtime and deadline groups come in inverted and positive pairs. Each group's suffix
   * appears on an ImageView, a LinearLayout and a TextView, so one group is reached through three
   * fields sharing that suffix.
   */
  @NonNull
  public final ImageView ivCreatetimeInverted;

  @NonNull
  public final ImageView ivCreatetimePositive;

  @NonNull
  public final ImageView ivDeadlineInverted;

  @NonNull
  public final ImageView ivDeadlinePositive;

  /**
   * Containers of the four groups; bind requires them as LinearLayout, so a different element type
   * in the layout makes binding fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout llCreatetimeInverted;

  @NonNull
  public final LinearLayout llCreatetimePositive;

  @NonNull
  public final LinearLayout llDeadlineInverted;

  @NonNull
  public final LinearLayout llDeadlinePositive;

  /**
   * Cancel text; unlike the sibling pending dialogs, this layout binds no confirm view.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreatetimeInverted;

  @NonNull
  public final TextView tvCreatetimePositive;

  @NonNull
  public final TextView tvDeadlineInverted;

  @NonNull
  public final TextView tvDeadlinePositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the fifteen views as given. The call in bind must list them in exactly this order,
   * since several parameters share a type and a mix-up would not be caught at compile time.
   */
  private DialogBottomPendingSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivCreatetimeInverted,
      @NonNull ImageView ivCreatetimePositive, @NonNull ImageView ivDeadlineInverted,
      @NonNull ImageView ivDeadlinePositive, @NonNull LinearLayout llCreatetimeInverted,
      @NonNull LinearLayout llCreatetimePositive, @NonNull LinearLayout llDeadlineInverted,
      @NonNull LinearLayout llDeadlinePositive, @NonNull TextView tvCancel,
      @NonNull TextView tvCreatetimeInverted, @NonNull TextView tvCreatetimePositive,
      @NonNull TextView tvDeadlineInverted, @NonNull TextView tvDeadlinePositive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivCreatetimeInverted = ivCreatetimeInverted;
    this.ivCreatetimePositive = ivCreatetimePositive;
    this.ivDeadlineInverted = ivDeadlineInverted;
    this.ivDeadlinePositive = ivDeadlinePositive;
    this.llCreatetimeInverted = llCreatetimeInverted;
    this.llCreatetimePositive = llCreatetimePositive;
    this.llDeadlineInverted = llDeadlineInverted;
    this.llDeadlinePositive = llDeadlinePositive;
    this.tvCancel = tvCancel;
    this.tvCreatetimeInverted = tvCreatetimeInverted;
    this.tvCreatetimePositive = tvCreatetimePositive;
    this.tvDeadlineInverted = tvDeadlineInverted;
    this.tvDeadlinePositive = tvDeadlinePositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPendingSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPendingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_pending_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPendingSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in the order shown, sorted by id name, and id is updated before each.
    // Example: if ll_deadline_inverted is missing, the first seven lookups succeed, the eighth
    // breaks out with id set to that view, and the last seven are never searched.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_createtime_inverted;
      ImageView ivCreatetimeInverted = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatetimeInverted == null) {
        break missingId;
      }

      id = R.id.iv_createtime_positive;
      ImageView ivCreatetimePositive = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatetimePositive == null) {
        break missingId;
      }

      id = R.id.iv_deadline_inverted;
      ImageView ivDeadlineInverted = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadlineInverted == null) {
        break missingId;
      }

      id = R.id.iv_deadline_positive;
      ImageView ivDeadlinePositive = ViewBindings.findChildViewById(rootView, id);
      if (ivDeadlinePositive == null) {
        break missingId;
      }

      id = R.id.ll_createtime_inverted;
      LinearLayout llCreatetimeInverted = ViewBindings.findChildViewById(rootView, id);
      if (llCreatetimeInverted == null) {
        break missingId;
      }

      id = R.id.ll_createtime_positive;
      LinearLayout llCreatetimePositive = ViewBindings.findChildViewById(rootView, id);
      if (llCreatetimePositive == null) {
        break missingId;
      }

      id = R.id.ll_deadline_inverted;
      LinearLayout llDeadlineInverted = ViewBindings.findChildViewById(rootView, id);
      if (llDeadlineInverted == null) {
        break missingId;
      }

      id = R.id.ll_deadline_positive;
      LinearLayout llDeadlinePositive = ViewBindings.findChildViewById(rootView, id);
      if (llDeadlinePositive == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_createtime_inverted;
      TextView tvCreatetimeInverted = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatetimeInverted == null) {
        break missingId;
      }

      id = R.id.tv_createtime_positive;
      TextView tvCreatetimePositive = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatetimePositive == null) {
        break missingId;
      }

      id = R.id.tv_deadline_inverted;
      TextView tvDeadlineInverted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineInverted == null) {
        break missingId;
      }

      id = R.id.tv_deadline_positive;
      TextView tvDeadlinePositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlinePositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      return new DialogBottomPendingSortBinding((LinearLayout) rootView, ivClear,
          ivCreatetimeInverted, ivCreatetimePositive, ivDeadlineInverted, ivDeadlinePositive,
          llCreatetimeInverted, llCreatetimePositive, llDeadlineInverted, llDeadlinePositive,
          tvCancel, tvCreatetimeInverted, tvCreatetimePositive, tvDeadlineInverted,
          tvDeadlinePositive, tvTitle);
    }
    // Builds the message from the resource name of the id held at the break, for example one
    // ending in id/tv_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
