/*
 * Binds the views of the activity_cruise_task_result layout to typed fields on a RelativeLayout
 * root. The inflate overloads build the tree and hand it to bind. bind looks up each required
 * child by id in a fixed order and returns a binding that holds them all. If any is missing, it
 * throws a NullPointerException naming the first id not found. Fields are final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ActivityCruiseTaskResultBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are non-null because the constructor is private and bind calls it only after
   * every lookup succeeded.
   */
  @NonNull
  public final TextView curisePerson;

  @NonNull
  public final TextView curisePersonTitle;

  @NonNull
  public final TextView curiseResult;

  @NonNull
  public final TextView curiseResultTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loginBtnLogin;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskTitle;

  private ActivityCruiseTaskResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView curisePerson, @NonNull TextView curisePersonTitle,
      @NonNull TextView curiseResult, @NonNull TextView curiseResultTitle, @NonNull View line,
      @NonNull TextView loginBtnLogin, @NonNull RecyclerView recycle,
      @NonNull TextView taskContent, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.curisePerson = curisePerson;
    this.curisePersonTitle = curisePersonTitle;
    this.curiseResult = curiseResult;
    this.curiseResultTitle = curiseResultTitle;
    this.line = line;
    this.loginBtnLogin = loginBtnLogin;
    this.recycle = recycle;
    this.taskContent = taskContent;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with parent used only for layout params; attaching
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cruise_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTaskResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so the reported id is the first missing one in this sequence; if
    // curise_result and task_title are both absent, the error names curise_result.
    missingId: {
      id = R.id.curise_person;
      TextView curisePerson = ViewBindings.findChildViewById(rootView, id);
      if (curisePerson == null) {
        break missingId;
      }

      id = R.id.curise_person_title;
      TextView curisePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (curisePersonTitle == null) {
        break missingId;
      }

      id = R.id.curise_result;
      TextView curiseResult = ViewBindings.findChildViewById(rootView, id);
      if (curiseResult == null) {
        break missingId;
      }

      id = R.id.curise_result_title;
      TextView curiseResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (curiseResultTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any kind of view carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      TextView loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout, otherwise it throws
      // ClassCastException after all lookups passed.
      return new ActivityCruiseTaskResultBinding((RelativeLayout) rootView, curisePerson,
          curisePersonTitle, curiseResult, curiseResultTitle, line, loginBtnLogin, recycle,
          taskContent, taskTitle);
    }
    // id still holds the value that caused the break, and getResourceName turns it into a readable
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
