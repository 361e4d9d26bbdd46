/*
 * Binds the dialog_sign_rule_select layout, a LinearLayout root holding one RecyclerView for the
 * rule list. inflate loads the layout and calls bind, which fails with an exception naming the id
 * if the list is missing.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class DialogSignRuleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRuleList;

  private DialogSignRuleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRuleList) {
    this.rootView = rootView;
    this.rvRuleList = rvRuleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignRuleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignRuleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens by hand so bind sees the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_rule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignRuleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single lookup sets id first, so a null result leads to an exception naming rv_rule_list.
    // The list is searched among the root's descendants, and the root is cast to LinearLayout.
    missingId: {
      id = R.id.rv_rule_list;
      RecyclerView rvRuleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRuleList == null) {
        break missingId;
      }

      return new DialogSignRuleSelectBinding((LinearLayout) rootView, rvRuleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
