/*
 * Holds typed references to the item_sign_rule_select layout: a RelativeLayout root with one
 * ImageView and one TextView below it. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up each child by id and throws if one is absent. Only bind calls the private
 * constructor, so every instance holds all three views.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemSignRuleSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRuleSelected;

  @NonNull
  public final TextView tvRuleName;

  /**
   * Private, so bind's lookups are the only way to get an instance whose fields are all filled.
   */
  private ItemSignRuleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRuleSelected, @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.ivRuleSelected = ivRuleSelected;
    this.tvRuleName = tvRuleName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRuleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRuleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params for the root and
    // still returns the root itself. The root is then added by hand only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sign_rule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRuleSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. With
      // iv_rule_selected found but tv_rule_name absent, the exception names tv_rule_name.
      id = R.id.iv_rule_selected;
      ImageView ivRuleSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleSelected == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after both children were found.
      return new ItemSignRuleSelectBinding((RelativeLayout) rootView, ivRuleSelected, tvRuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
