/*
 * Gives the add-label screen typed, non-null references to twenty-six child views of a layout
 * whose root is a NestedScrollView, so callers reach each view through a field instead of a
 * lookup. Both inflate overloads build the view tree and hand its root to bind. bind resolves
 * every required child by ID in one fixed sequence and either returns a fully populated instance
 * or throws, naming the first missing view. The object holds no other state: its fields are final
 * and set once in the private constructor, so each instance reflects exactly one inflated tree.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.SwitchButton;
import com.teldatro.widget.WaveSideBar;

public final class ActivityAddLabelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and was checked non-null in bind before the constructor ran, so
   * callers can use it without null checks.
   */
  @NonNull
  public final BorderTextView btvPravite;

  @NonNull
  public final BorderTextView btvPublic;

  @NonNull
  public final ConstraintLayout clSpecifiedDep;

  @NonNull
  public final ConstraintLayout clSpecifiedMember;

  @NonNull
  public final ConstraintLayout clSpecifiedRole;

  @NonNull
  public final WaveSideBar contactLabelSideBar;

  @NonNull
  public final EditText edtLabelName;

  @NonNull
  public final LinearLayout llNoSuper;

  @NonNull
  public final LinearLayout llPublic;

  @NonNull
  public final LinearLayout llSpecifiedDep;

  @NonNull
  public final LinearLayout llSpecifiedMember;

  @NonNull
  public final LinearLayout llSpecifiedPerson;

  @NonNull
  public final LinearLayout llSpecifiedRole;

  @NonNull
  public final LinearLayout llSuper;

  @NonNull
  public final RadioGroup moduleType;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAssign;

  @NonNull
  public final RecyclerView recycleLabelList;

  @NonNull
  public final SwitchButton sbSpecifiedDep;

  @NonNull
  public final SwitchButton sbSpecifiedMember;

  @NonNull
  public final SwitchButton sbSpecifiedRole;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvDynamicTip;

  @NonNull
  public final TextView tvSpecifiedDep;

  @NonNull
  public final TextView tvSpecifiedPerson;

  @NonNull
  public final TextView tvSpecifiedRole;

  /**
   * Private so instances come only from bind, which has already confirmed every argument was
   * found; the parameter order must match the argument order of the call in bind.
   */
  private ActivityAddLabelBinding(@NonNull NestedScrollView rootView,
      @NonNull BorderTextView btvPravite, @NonNull BorderTextView btvPublic,
      @NonNull ConstraintLayout clSpecifiedDep, @NonNull ConstraintLayout clSpecifiedMember,
      @NonNull ConstraintLayout clSpecifiedRole, @NonNull WaveSideBar contactLabelSideBar,
      @NonNull EditText edtLabelName, @NonNull LinearLayout llNoSuper,
      @NonNull LinearLayout llPublic, @NonNull LinearLayout llSpecifiedDep,
      @NonNull LinearLayout llSpecifiedMember, @NonNull LinearLayout llSpecifiedPerson,
      @NonNull LinearLayout llSpecifiedRole, @NonNull LinearLayout llSuper,
      @NonNull RadioGroup moduleType, @NonNull RadioButton rbAll, @NonNull RadioButton rbAssign,
      @NonNull RecyclerView recycleLabelList, @NonNull SwitchButton sbSpecifiedDep,
      @NonNull SwitchButton sbSpecifiedMember, @NonNull SwitchButton sbSpecifiedRole,
      @NonNull TextView tvAddMember, @NonNull TextView tvDynamicTip,
      @NonNull TextView tvSpecifiedDep, @NonNull TextView tvSpecifiedPerson,
      @NonNull TextView tvSpecifiedRole) {
    this.rootView = rootView;
    this.btvPravite = btvPravite;
    this.btvPublic = btvPublic;
    this.clSpecifiedDep = clSpecifiedDep;
    this.clSpecifiedMember = clSpecifiedMember;
    this.clSpecifiedRole = clSpecifiedRole;
    this.contactLabelSideBar = contactLabelSideBar;
    this.edtLabelName = edtLabelName;
    this.llNoSuper = llNoSuper;
    this.llPublic = llPublic;
    this.llSpecifiedDep = llSpecifiedDep;
    this.llSpecifiedMember = llSpecifiedMember;
    this.llSpecifiedPerson = llSpecifiedPerson;
    this.llSpecifiedRole = llSpecifiedRole;
    this.llSuper = llSuper;
    this.moduleType = moduleType;
    this.rbAll = rbAll;
    this.rbAssign = rbAssign;
    this.recycleLabelList = recycleLabelList;
    this.sbSpecifiedDep = sbSpecifiedDep;
    this.sbSpecifiedMember = sbSpecifiedMember;
    this.sbSpecifiedRole = sbSpecifiedRole;
    this.tvAddMember = tvAddMember;
    this.tvDynamicTip = tvDynamicTip;
    this.tvSpecifiedDep = tvSpecifiedDep;
    this.tvSpecifiedPerson = tvSpecifiedPerson;
    this.tvSpecifiedRole = tvSpecifiedRole;
  }

  /**
   * Returns the same view that was passed to bind; after inflate it is the layout's root, whether
   * or not it was added to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root is inflated standalone and the caller places
   * it, for example by passing getRoot() to an activity's setContentView.
   */
  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout parameters from
    // parent while leaving the root detached. The explicit addView below attaches it only when
    // asked. attachToParent being true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups search only the new tree even after
    // it has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest is reported. For example, if both tv_add_member and
      // tv_specified_role are missing, the message names tv_add_member.
      id = R.id.btv_pravite;
      // findChildViewById returns a generic type, so the result is cast to each local's declared
      // class here; a view of a different class at that ID fails with a ClassCastException rather
      // than the missing-view error.
      BorderTextView btvPravite = ViewBindings.findChildViewById(rootView, id);
      if (btvPravite == null) {
        break missingId;
      }

      id = R.id.btv_public;
      BorderTextView btvPublic = ViewBindings.findChildViewById(rootView, id);
      if (btvPublic == null) {
        break missingId;
      }

      id = R.id.cl_specified_dep;
      ConstraintLayout clSpecifiedDep = ViewBindings.findChildViewById(rootView, id);
      if (clSpecifiedDep == null) {
        break missingId;
      }

      id = R.id.cl_specified_member;
      ConstraintLayout clSpecifiedMember = ViewBindings.findChildViewById(rootView, id);
      if (clSpecifiedMember == null) {
        break missingId;
      }

      id = R.id.cl_specified_role;
      ConstraintLayout clSpecifiedRole = ViewBindings.findChildViewById(rootView, id);
      if (clSpecifiedRole == null) {
        break missingId;
      }

      id = R.id.contact_label_side_bar;
      WaveSideBar contactLabelSideBar = ViewBindings.findChildViewById(rootView, id);
      if (contactLabelSideBar == null) {
        break missingId;
      }

      id = R.id.edt_label_name;
      EditText edtLabelName = ViewBindings.findChildViewById(rootView, id);
      if (edtLabelName == null) {
        break missingId;
      }

      id = R.id.ll_no_super;
      LinearLayout llNoSuper = ViewBindings.findChildViewById(rootView, id);
      if (llNoSuper == null) {
        break missingId;
      }

      id = R.id.ll_public;
      LinearLayout llPublic = ViewBindings.findChildViewById(rootView, id);
      if (llPublic == null) {
        break missingId;
      }

      id = R.id.ll_specified_dep;
      LinearLayout llSpecifiedDep = ViewBindings.findChildViewById(rootView, id);
      if (llSpecifiedDep == null) {
        break missingId;
      }

      id = R.id.ll_specified_member;
      LinearLayout llSpecifiedMember = ViewBindings.findChildViewById(rootView, id);
      if (llSpecifiedMember == null) {
        break missingId;
      }

      id = R.id.ll_specified_person;
      LinearLayout llSpecifiedPerson = ViewBindings.findChildViewById(rootView, id);
      if (llSpecifiedPerson == null) {
        break missingId;
      }

      id = R.id.ll_specified_role;
      LinearLayout llSpecifiedRole = ViewBindings.findChildViewById(rootView, id);
      if (llSpecifiedRole == null) {
        break missingId;
      }

      id = R.id.ll_Super;
      LinearLayout llSuper = ViewBindings.findChildViewById(rootView, id);
      if (llSuper == null) {
        break missingId;
      }

      id = R.id.module_type;
      RadioGroup moduleType = ViewBindings.findChildViewById(rootView, id);
      if (moduleType == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_assign;
      RadioButton rbAssign = ViewBindings.findChildViewById(rootView, id);
      if (rbAssign == null) {
        break missingId;
      }

      id = R.id.recycle_label_list;
      RecyclerView recycleLabelList = ViewBindings.findChildViewById(rootView, id);
      if (recycleLabelList == null) {
        break missingId;
      }

      id = R.id.sb_specified_dep;
      SwitchButton sbSpecifiedDep = ViewBindings.findChildViewById(rootView, id);
      if (sbSpecifiedDep == null) {
        break missingId;
      }

      id = R.id.sb_specified_member;
      SwitchButton sbSpecifiedMember = ViewBindings.findChildViewById(rootView, id);
      if (sbSpecifiedMember == null) {
        break missingId;
      }

      id = R.id.sb_specified_role;
      SwitchButton sbSpecifiedRole = ViewBindings.findChildViewById(rootView, id);
      if (sbSpecifiedRole == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_tip;
      TextView tvDynamicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTip == null) {
        break missingId;
      }

      id = R.id.tv_specified_dep;
      TextView tvSpecifiedDep = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifiedDep == null) {
        break missingId;
      }

      id = R.id.tv_specified_person;
      TextView tvSpecifiedPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifiedPerson == null) {
        break missingId;
      }

      id = R.id.tv_specified_role;
      TextView tvSpecifiedRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifiedRole == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast requires the root itself to
      // be a NestedScrollView; otherwise a ClassCastException escapes even though every child was
      // found.
      return new ActivityAddLabelBinding((NestedScrollView) rootView, btvPravite, btvPublic,
          clSpecifiedDep, clSpecifiedMember, clSpecifiedRole, contactLabelSideBar, edtLabelName,
          llNoSuper, llPublic, llSpecifiedDep, llSpecifiedMember, llSpecifiedPerson, llSpecifiedRole,
          llSuper, moduleType, rbAll, rbAssign, recycleLabelList, sbSpecifiedDep, sbSpecifiedMember,
          sbSpecifiedRole, tvAddMember, tvDynamicTip, tvSpecifiedDep, tvSpecifiedPerson,
          tvSpecifiedRole);
    }
    // getResourceName turns the integer id left by the failed step into its full resource name, so
    // the message identifies the absent view by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's result is never null, so every caller can
    // use the returned binding directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
