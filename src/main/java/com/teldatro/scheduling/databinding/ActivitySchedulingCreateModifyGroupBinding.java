/*
 * Gives typed, final references to twenty views of the activity_scheduling_create_modify_group
 * layout, from day check boxes and a name input to a SegmentTabLayout and several text views.
 * Inflation passes the resulting tree to bind, which finds each required child id in a fixed order
 * and stops at the first miss with an exception naming that id. A returned instance therefore has
 * every field non-null. getRoot returns the LinearLayout that holds them all.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.scheduling.R;

public final class ActivitySchedulingCreateModifyGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHoliday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final ConstraintLayout clDateRemovalContainer;

  @NonNull
  public final EditText etSchedulingNameInput;

  /**
   * Declared as RelativeLayout, so the view at fl_scheduling_charger must be a RelativeLayout or a
   * subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flSchedulingCharger;

  /**
   * Has the same RelativeLayout requirement as flSchedulingCharger, here for fl_scheduling_joiner.
   */
  @NonNull
  public final RelativeLayout flSchedulingJoiner;

  @NonNull
  public final FrameLayout flSchedulingShop;

  @NonNull
  public final FrameLayout flSchedulingTypeContainer;

  @NonNull
  public final LinearLayout llDateRemoval;

  /**
   * This is android.widget.Switch, so the layout must use a compatible class at
   * switch_date_removal for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Switch switchDateRemoval;

  /**
   * Typed as the SegmentTabLayout class from the com.flyco.tablayout library, so that library must
   * be on the classpath and used in the layout at tab_scheduling_group.
   */
  @NonNull
  public final SegmentTabLayout tabSchedulingGroup;

  @NonNull
  public final TextView tvDateRemovalTip;

  @NonNull
  public final TextView tvDateRemovalTitle;

  @NonNull
  public final TextView tvSchedulingCharger;

  @NonNull
  public final TextView tvSchedulingChargerTitle;

  @NonNull
  public final TextView tvSchedulingCommitGroup;

  @NonNull
  public final TextView tvSchedulingJoiner;

  @NonNull
  public final TextView tvSchedulingJoinerTitle;

  @NonNull
  public final TextView tvSchedulingShop;

  /**
   * Private, with bind as the only caller; bind passes the twenty views in declaration order. That
   * order must match the parameter order, because several parameters share a type: swapping the
   * three CheckBox arguments, for example, would still compile.
   */
  private ActivitySchedulingCreateModifyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHoliday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday,
      @NonNull ConstraintLayout clDateRemovalContainer, @NonNull EditText etSchedulingNameInput,
      @NonNull RelativeLayout flSchedulingCharger, @NonNull RelativeLayout flSchedulingJoiner,
      @NonNull FrameLayout flSchedulingShop, @NonNull FrameLayout flSchedulingTypeContainer,
      @NonNull LinearLayout llDateRemoval, @NonNull Switch switchDateRemoval,
      @NonNull SegmentTabLayout tabSchedulingGroup, @NonNull TextView tvDateRemovalTip,
      @NonNull TextView tvDateRemovalTitle, @NonNull TextView tvSchedulingCharger,
      @NonNull TextView tvSchedulingChargerTitle, @NonNull TextView tvSchedulingCommitGroup,
      @NonNull TextView tvSchedulingJoiner, @NonNull TextView tvSchedulingJoinerTitle,
      @NonNull TextView tvSchedulingShop) {
    this.rootView = rootView;
    this.cbHoliday = cbHoliday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.clDateRemovalContainer = clDateRemovalContainer;
    this.etSchedulingNameInput = etSchedulingNameInput;
    this.flSchedulingCharger = flSchedulingCharger;
    this.flSchedulingJoiner = flSchedulingJoiner;
    this.flSchedulingShop = flSchedulingShop;
    this.flSchedulingTypeContainer = flSchedulingTypeContainer;
    this.llDateRemoval = llDateRemoval;
    this.switchDateRemoval = switchDateRemoval;
    this.tabSchedulingGroup = tabSchedulingGroup;
    this.tvDateRemovalTip = tvDateRemovalTip;
    this.tvDateRemovalTitle = tvDateRemovalTitle;
    this.tvSchedulingCharger = tvSchedulingCharger;
    this.tvSchedulingChargerTitle = tvSchedulingChargerTitle;
    this.tvSchedulingCommitGroup = tvSchedulingCommitGroup;
    this.tvSchedulingJoiner = tvSchedulingJoiner;
    this.tvSchedulingJoinerTitle = tvSchedulingJoinerTitle;
    this.tvSchedulingShop = tvSchedulingShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingCreateModifyGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingCreateModifyGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; the parent, if there is one, only provides layout params here.
    View root = inflater.inflate(R.layout.activity_scheduling_create_modify_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingCreateModifyGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both cb_holiday and cb_sunday are absent, the message
      // names cb_holiday.
      id = R.id.cb_holiday;
      // findChildViewById searches the views beneath rootView and returns null, not an exception,
      // when none has this id; the null test below turns that into a break.
      CheckBox cbHoliday = ViewBindings.findChildViewById(rootView, id);
      if (cbHoliday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cl_date_removal_container;
      ConstraintLayout clDateRemovalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDateRemovalContainer == null) {
        break missingId;
      }

      id = R.id.et_scheduling_name_input;
      EditText etSchedulingNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etSchedulingNameInput == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_charger;
      RelativeLayout flSchedulingCharger = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingCharger == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_joiner;
      RelativeLayout flSchedulingJoiner = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingJoiner == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_shop;
      FrameLayout flSchedulingShop = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingShop == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_type_container;
      FrameLayout flSchedulingTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_date_removal;
      LinearLayout llDateRemoval = ViewBindings.findChildViewById(rootView, id);
      if (llDateRemoval == null) {
        break missingId;
      }

      id = R.id.switch_date_removal;
      Switch switchDateRemoval = ViewBindings.findChildViewById(rootView, id);
      if (switchDateRemoval == null) {
        break missingId;
      }

      id = R.id.tab_scheduling_group;
      SegmentTabLayout tabSchedulingGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabSchedulingGroup == null) {
        break missingId;
      }

      id = R.id.tv_date_removal_tip;
      TextView tvDateRemovalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRemovalTip == null) {
        break missingId;
      }

      id = R.id.tv_date_removal_title;
      TextView tvDateRemovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRemovalTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_charger;
      TextView tvSchedulingCharger = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCharger == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_charger_title;
      TextView tvSchedulingChargerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingChargerTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_commit_group;
      TextView tvSchedulingCommitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommitGroup == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_joiner;
      TextView tvSchedulingJoiner = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingJoiner == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_joiner_title;
      TextView tvSchedulingJoinerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingJoinerTitle == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shop;
      TextView tvSchedulingShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the LinearLayout cast fails with
      // ClassCastException if the layout's top-level view is of another type.
      return new ActivitySchedulingCreateModifyGroupBinding((LinearLayout) rootView, cbHoliday,
          cbSaturday, cbSunday, clDateRemovalContainer, etSchedulingNameInput, flSchedulingCharger,
          flSchedulingJoiner, flSchedulingShop, flSchedulingTypeContainer, llDateRemoval,
          switchDateRemoval, tabSchedulingGroup, tvDateRemovalTip, tvDateRemovalTitle,
          tvSchedulingCharger, tvSchedulingChargerTitle, tvSchedulingCommitGroup, tvSchedulingJoiner,
          tvSchedulingJoinerTitle, tvSchedulingShop);
    }
    // id still holds the value set just before the failing lookup, so the message names that view;
    // for example, it ends in id/switch_date_removal when only the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled holder, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
