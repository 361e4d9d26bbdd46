/*
 * Binds the head_problem_layout tree, rooted at a LinearLayout, to five typed descendants: an
 * AppCompatTextView, a CircleTextView, two ProblemOrderView widgets and a DrawableText. Both
 * inflate overloads create the tree detached and pass its root to bind, which looks the ids up in
 * order and throws on the first one it cannot find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.libproblem.widgets.ProblemOrderView;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.DrawableText;

/**
 * Built only through bind, since the constructor is private; each public field is non-null once
 * bind returns.
 */
public final class HeadProblemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView problemHeadCheckBtn;

  @NonNull
  public final CircleTextView problemHeadCheckNum;

  /**
   * problemHeadCreateTime and problemHeadTalkTime share the type ProblemOrderView but come from
   * separate ids, so each is found and checked on its own.
   */
  @NonNull
  public final ProblemOrderView problemHeadCreateTime;

  @NonNull
  public final DrawableText problemHeadSelectBtn;

  @NonNull
  public final ProblemOrderView problemHeadTalkTime;

  /**
   * Called only from bind after all five lookups succeed; the argument order must match that call.
   */
  private HeadProblemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView problemHeadCheckBtn, @NonNull CircleTextView problemHeadCheckNum,
      @NonNull ProblemOrderView problemHeadCreateTime, @NonNull DrawableText problemHeadSelectBtn,
      @NonNull ProblemOrderView problemHeadTalkTime) {
    this.rootView = rootView;
    this.problemHeadCheckBtn = problemHeadCheckBtn;
    this.problemHeadCheckNum = problemHeadCheckNum;
    this.problemHeadCreateTime = problemHeadCreateTime;
    this.problemHeadSelectBtn = problemHeadSelectBtn;
    this.problemHeadTalkTime = problemHeadTalkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays unattached and its layout attributes yield no
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static HeadProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent;
    // attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.head_problem_layout, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadProblemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The first null result breaks out with id still holding that view's id; a tree missing both
    // problem_head_create_time and problem_head_talk_time reports only problem_head_create_time,
    // since it is looked up first.
    missingId: {
      id = R.id.problem_head_check_btn;
      AppCompatTextView problemHeadCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemHeadCheckBtn == null) {
        break missingId;
      }

      id = R.id.problem_head_check_num;
      CircleTextView problemHeadCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (problemHeadCheckNum == null) {
        break missingId;
      }

      id = R.id.problem_head_create_time;
      ProblemOrderView problemHeadCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (problemHeadCreateTime == null) {
        break missingId;
      }

      id = R.id.problem_head_select_btn;
      DrawableText problemHeadSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemHeadSelectBtn == null) {
        break missingId;
      }

      id = R.id.problem_head_talk_time;
      ProblemOrderView problemHeadTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (problemHeadTalkTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeadProblemLayoutBinding((LinearLayout) rootView, problemHeadCheckBtn,
          problemHeadCheckNum, problemHeadCreateTime, problemHeadSelectBtn, problemHeadTalkTime);
    }
    // Only reached by break; the failing id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
