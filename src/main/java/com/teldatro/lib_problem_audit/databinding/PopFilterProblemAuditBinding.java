/*
 * Gives typed access to the pop_filter_problem_audit layout, whose RelativeLayout root holds
 * buttons, a time range area, a content container and a RecyclerView. inflate passes the tree to
 * bind, which finds eight required children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The root is exposed twice, through getRoot and
 * through popFilterRoot, and both return the same RelativeLayout.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;
import com.teldatro.widget.BorderTextView;

public final class PopFilterProblemAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderTextView btnReset;

  @NonNull
  public final BorderTextView btnSubmit;

  @NonNull
  public final LinearLayout llCustomTime;

  /**
   * Refers to the same object as rootView, because bind fills it from the root by cast, not by
   * lookup.
   */
  @NonNull
  public final RelativeLayout popFilterRoot;

  @NonNull
  public final RelativeLayout popFilterTaskContent;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWave;

  private PopFilterProblemAuditBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderTextView btnReset, @NonNull BorderTextView btnSubmit,
      @NonNull LinearLayout llCustomTime, @NonNull RelativeLayout popFilterRoot,
      @NonNull RelativeLayout popFilterTaskContent, @NonNull RecyclerView recycle,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvWave) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.llCustomTime = llCustomTime;
    this.popFilterRoot = popFilterRoot;
    this.popFilterTaskContent = popFilterTaskContent;
    this.recycle = recycle;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvWave = tvWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterProblemAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterProblemAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_filter_problem_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterProblemAuditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error can name the first missing view.
    int id;
    // Every failed lookup breaks here with id naming the failed view; the return at the end of the
    // block runs only when all eight lookups succeeded.
    missingId: {
      id = R.id.btn_reset;
      BorderTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BorderTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      // The root itself is taken by cast instead of a lookup, since the child lookups search only
      // beneath the root. This step cannot fail on null and leaves id unchanged, but it throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout popFilterRoot = (RelativeLayout) rootView;

      id = R.id.pop_filter_task_content;
      RelativeLayout popFilterTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTaskContent == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_wave;
      TextView tvWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field, so getRoot and popFilterRoot share
      // one instance.
      return new PopFilterProblemAuditBinding((RelativeLayout) rootView, btnReset, btnSubmit,
          llCustomTime, popFilterRoot, popFilterTaskContent, recycle, tvEndTime, tvStartTime,
          tvWave);
    }
    // Builds the error from the id left by the failing check; a missing recycle view gives a
    // message ending in id/recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
