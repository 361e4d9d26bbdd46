/*
 * Binds the item_problem_edit_rules layout, a LinearLayout holding a rules icon and a rules name,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up iv_rules and then tv_rules_name. The first view not found ends the lookup and is named in the
 * thrown NullPointerException.
 */
package com.teldatro.libproblem.databinding;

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

import com.teldatro.libproblem.R;

public final class ItemProblemEditRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRules;

  @NonNull
  public final TextView tvRulesName;

  private ItemProblemEditRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRules,
      @NonNull TextView tvRulesName) {
    this.rootView = rootView;
    this.ivRules = ivRules;
    this.tvRulesName = tvRulesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemEditRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemEditRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attaching is deferred to the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_problem_edit_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemEditRulesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_rules;
      ImageView ivRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRules == null) {
        break missingId;
      }

      // id is reassigned before each lookup. This lets the code after the block report
      // tv_rules_name rather than iv_rules when only the second view is absent.
      id = R.id.tv_rules_name;
      TextView tvRulesName = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesName == null) {
        break missingId;
      }

      return new ItemProblemEditRulesBinding((LinearLayout) rootView, ivRules, tvRulesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
