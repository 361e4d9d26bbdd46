/*
 * Binds pop_window_problem_setting, a FrameLayout tree holding four LinearLayouts (audit, create,
 * recheck, switch) and the tv_num TextView. inflate creates the tree and passes the root to bind.
 * bind finds the five children in that order and either returns a binding holding them or throws
 * naming the first one not found.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Each field is set once by the private constructor, which only bind calls after every child was
 * found.
 */
public final class PopWindowProblemSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llProblemAudit;

  @NonNull
  public final LinearLayout llProblemCreate;

  @NonNull
  public final LinearLayout llProblemRecheck;

  @NonNull
  public final LinearLayout llProblemSwitch;

  /**
   * The only TextView here; it is searched last, so it is reported only when all four
   * LinearLayouts were found.
   */
  @NonNull
  public final TextView tvNum;

  private PopWindowProblemSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llProblemAudit, @NonNull LinearLayout llProblemCreate,
      @NonNull LinearLayout llProblemRecheck, @NonNull LinearLayout llProblemSwitch,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.llProblemAudit = llProblemAudit;
    this.llProblemCreate = llProblemCreate;
    this.llProblemRecheck = llProblemRecheck;
    this.llProblemSwitch = llProblemSwitch;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowProblemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowProblemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_window_problem_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowProblemSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Five lookups run in order, and the first null one ends the search. For example, if both
    // ll_problem_recheck and tv_num are missing, the exception names ll_problem_recheck, because
    // it is searched third.
    missingId: {
      id = R.id.ll_problem_audit;
      LinearLayout llProblemAudit = ViewBindings.findChildViewById(rootView, id);
      if (llProblemAudit == null) {
        break missingId;
      }

      id = R.id.ll_problem_create;
      LinearLayout llProblemCreate = ViewBindings.findChildViewById(rootView, id);
      if (llProblemCreate == null) {
        break missingId;
      }

      id = R.id.ll_problem_recheck;
      LinearLayout llProblemRecheck = ViewBindings.findChildViewById(rootView, id);
      if (llProblemRecheck == null) {
        break missingId;
      }

      id = R.id.ll_problem_switch;
      LinearLayout llProblemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llProblemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root fails this cast after all lookups pass.
      return new PopWindowProblemSettingBinding((FrameLayout) rootView, llProblemAudit,
          llProblemCreate, llProblemRecheck, llProblemSwitch, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
