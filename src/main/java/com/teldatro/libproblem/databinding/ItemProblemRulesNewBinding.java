/*
 * Binds the item_problem_rules_new layout: inflate builds the tree and passes its root to bind,
 * which finds an ImageView and a TextView by id, throws naming the first absent id, and otherwise
 * casts the root to LinearLayout and stores the three references.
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

/**
 * A view Binding object class for the {@link com.teldatro.libproblem.R.layout.item_problem_rules_new} layout.
 */
public final class ItemProblemRulesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvRulesName;

  private ItemProblemRulesNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvRulesName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvRulesName = tvRulesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemRulesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemRulesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row, not the parent, goes to bind; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_problem_rules_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemRulesNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // iv_status is checked first, so if both ids are absent the message names iv_status and
      // tv_rules_name is never looked up.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_rules_name;
      TextView tvRulesName = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new ItemProblemRulesNewBinding((LinearLayout) rootView, ivStatus, tvRulesName);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
