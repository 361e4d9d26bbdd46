/*
 * Binds the item_problem_rules layout, whose root is a LinearLayout holding an ImageView and two
 * TextViews. inflate builds the tree and passes its root to bind, which finds the three children
 * by id in a fixed order, throws naming the first one absent, and otherwise casts the root and
 * stores all four references.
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
 * A view Binding object class for the {@link com.teldatro.libproblem.R.layout.item_problem_rules} layout.
 */
public final class ItemProblemRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRulesName;

  /**
   * Private, so only bind constructs it; tvNum and tvRulesName share a type, so swapping them in
   * that call would still compile.
   */
  private ItemProblemRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvNum, @NonNull TextView tvRulesName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvNum = tvNum;
    this.tvRulesName = tvRulesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflated row rather than the parent reaches
    // bind; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_problem_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemRulesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If iv_delete and tv_num are both absent, the break happens at iv_delete and tv_num is
      // never looked up.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rules_name;
      TextView tvRulesName = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesName == null) {
        break missingId;
      }

      // The cast runs only after all three children were found; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ItemProblemRulesBinding((LinearLayout) rootView, ivDelete, tvNum, tvRulesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
