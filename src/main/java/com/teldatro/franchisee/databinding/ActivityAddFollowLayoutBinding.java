/*
 * Wraps the activity_add_follow_layout view tree in one object whose final fields point at its
 * buttons, text inputs, image and attachment lists, setting rows and dividers, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which finds each child
 * by id and only then calls the private constructor. A lookup that returns null stops construction
 * and raises an exception naming the missing id, so a returned binding never holds a null field.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.settingview.SettingView;

/**
 * Every reference is set once in the constructor and the class is final, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class ActivityAddFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etFollowContent;

  @NonNull
  public final EditText etNextContent;

  @NonNull
  public final FrameLayout flSelectAttach;

  @NonNull
  public final FrameLayout flSelectImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNextContent;

  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SettingView stFollowDate;

  @NonNull
  public final SettingView stFollowNextDate;

  @NonNull
  public final SettingView stFollowStage;

  @NonNull
  public final SettingView stFollowType;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDividerAttach;

  /**
   * Private, so bind is the only way to obtain an instance, and bind null-checks every child
   * before calling; the constructor itself stores the references without checks.
   */
  private ActivityAddFollowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull EditText etFollowContent,
      @NonNull EditText etNextContent, @NonNull FrameLayout flSelectAttach,
      @NonNull FrameLayout flSelectImage, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNextContent, @NonNull RecyclerView rvAttach,
      @NonNull RecyclerView rvImage, @NonNull SettingView stFollowDate,
      @NonNull SettingView stFollowNextDate, @NonNull SettingView stFollowStage,
      @NonNull SettingView stFollowType, @NonNull TextView tvAttachmentTitle,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDividerAttach) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etFollowContent = etFollowContent;
    this.etNextContent = etNextContent;
    this.flSelectAttach = flSelectAttach;
    this.flSelectImage = flSelectImage;
    this.llContent = llContent;
    this.llNextContent = llNextContent;
    this.rvAttach = rvAttach;
    this.rvImage = rvImage;
    this.stFollowDate = stFollowDate;
    this.stFollowNextDate = stFollowNextDate;
    this.stFollowStage = stFollowStage;
    this.stFollowType = stFollowType;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDividerAttach = viewDividerAttach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; callers must add getRoot to a view hierarchy themselves.
   */
  @NonNull
  public static ActivityAddFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given: the parent still supplies layout
    // parameters, and the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_add_follow_layout, parent, false);
    // Attaching is done here by hand instead; passing true for attachToParent requires a non-null
    // parent, since a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, not only one from inflate; the root must
   * be a RelativeLayout and contain every id looked up below.
   */
  @NonNull
  public static ActivityAddFollowLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Lookups run in order and the first null result breaks out of this block, skipping the
    // return; for instance, if btn_sure is absent, id stays at R.id.btn_sure and the later lookups
    // never run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_follow_content;
      EditText etFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (etFollowContent == null) {
        break missingId;
      }

      id = R.id.et_next_content;
      EditText etNextContent = ViewBindings.findChildViewById(rootView, id);
      if (etNextContent == null) {
        break missingId;
      }

      id = R.id.fl_select_attach;
      FrameLayout flSelectAttach = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAttach == null) {
        break missingId;
      }

      id = R.id.fl_select_image;
      FrameLayout flSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (flSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_next_content;
      LinearLayout llNextContent = ViewBindings.findChildViewById(rootView, id);
      if (llNextContent == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
      if (rvAttach == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.st_follow_date;
      SettingView stFollowDate = ViewBindings.findChildViewById(rootView, id);
      if (stFollowDate == null) {
        break missingId;
      }

      id = R.id.st_follow_next_date;
      SettingView stFollowNextDate = ViewBindings.findChildViewById(rootView, id);
      if (stFollowNextDate == null) {
        break missingId;
      }

      id = R.id.st_follow_stage;
      SettingView stFollowStage = ViewBindings.findChildViewById(rootView, id);
      if (stFollowStage == null) {
        break missingId;
      }

      id = R.id.st_follow_type;
      SettingView stFollowType = ViewBindings.findChildViewById(rootView, id);
      if (stFollowType == null) {
        break missingId;
      }

      id = R.id.tv_attachment_title;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_attach;
      View viewDividerAttach = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAttach == null) {
        break missingId;
      }

      // Reached only when all 18 child lookups succeeded; if the root is not a RelativeLayout this
      // cast throws ClassCastException rather than the NullPointerException below.
      return new ActivityAddFollowLayoutBinding((RelativeLayout) rootView, btnCancel, btnSure,
          etFollowContent, etNextContent, flSelectAttach, flSelectImage, llContent, llNextContent,
          rvAttach, rvImage, stFollowDate, stFollowNextDate, stFollowStage, stFollowType,
          tvAttachmentTitle, viewDivider1, viewDivider2, viewDividerAttach);
    }
    // Converts the numeric id left from the failed lookup into its full resource name, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
