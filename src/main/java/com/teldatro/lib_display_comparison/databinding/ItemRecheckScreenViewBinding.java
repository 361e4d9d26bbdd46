/*
 * Inflates a layout with a RelativeLayout root and keeps final, typed references to its twelve
 * children: two Buttons, a ConstraintLayout, a RadioGroup, three RadioButtons and five TextViews.
 * inflate passes the inflated root to bind, which may also be called on a view inflated elsewhere.
 * bind resolves the twelve ids in the order written and builds the instance only if every one is
 * found. Otherwise it reports the first missing id in a NullPointerException.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;

public final class ItemRecheckScreenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final RadioGroup popFilterRgObj;

  @NonNull
  public final TextView popFilterTv2;

  @NonNull
  public final RadioButton rgAll;

  @NonNull
  public final RadioButton rgMyAttend;

  @NonNull
  public final RadioButton rgMyCreate;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvStartTime;

  private ItemRecheckScreenViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull ConstraintLayout clTime,
      @NonNull RadioGroup popFilterRgObj, @NonNull TextView popFilterTv2,
      @NonNull RadioButton rgAll, @NonNull RadioButton rgMyAttend, @NonNull RadioButton rgMyCreate,
      @NonNull TextView tvAboutMe, @NonNull TextView tvEndTime, @NonNull TextView tvLine,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.clTime = clTime;
    this.popFilterRgObj = popFilterRgObj;
    this.popFilterTv2 = popFilterTv2;
    this.rgAll = rgAll;
    this.rgMyAttend = rgMyAttend;
    this.rgMyCreate = rgMyCreate;
    this.tvAboutMe = tvAboutMe;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecheckScreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecheckScreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params for that
    // parent and returns the root itself, which bind requires. addView then attaches it only on
    // request, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recheck_screen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecheckScreenViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Lookups run in the order written and stop at the first null. If btn_commit and btn_reset are
    // found but cl_time is missing, id stays at cl_time, the message names it, and the nine later
    // ids are never searched.
    missingId:
    {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.pop_filter_rg_obj;
      RadioGroup popFilterRgObj = ViewBindings.findChildViewById(rootView, id);
      if (popFilterRgObj == null) {
        break missingId;
      }

      id = R.id.pop_filter_tv2;
      TextView popFilterTv2 = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv2 == null) {
        break missingId;
      }

      // The three RadioButtons are looked up from rootView like every other child, not from the
      // RadioGroup, so the binding does not rely on them being inside it.
      id = R.id.rg_all;
      RadioButton rgAll = ViewBindings.findChildViewById(rootView, id);
      if (rgAll == null) {
        break missingId;
      }

      id = R.id.rg_my_attend;
      RadioButton rgMyAttend = ViewBindings.findChildViewById(rootView, id);
      if (rgMyAttend == null) {
        break missingId;
      }

      id = R.id.rg_my_create;
      RadioButton rgMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (rgMyCreate == null) {
        break missingId;
      }

      id = R.id.tv_about_me;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All twelve children are known to be non-null at this point. Only the root cast can still
      // fail, throwing ClassCastException if the root is not a RelativeLayout.
      return new ItemRecheckScreenViewBinding((RelativeLayout) rootView, btnCommit, btnReset,
          clTime, popFilterRgObj, popFilterTv2, rgAll, rgMyAttend, rgMyCreate, tvAboutMe, tvEndTime,
          tvLine, tvStartTime);
    }
    // getResourceName expands the stored id into the package-qualified resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
