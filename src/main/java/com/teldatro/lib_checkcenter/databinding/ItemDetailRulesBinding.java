/*
 * Wraps the item_detail_rules layout, whose LinearLayout root holds an icon and a rules text view.
 * The inflate overloads build the view tree and pass it to bind, which finds ivIcon and then
 * tvRules by id. If either is missing, bind throws a NullPointerException naming the first missing
 * id. bind can also wrap a tree inflated elsewhere, and the private constructor is reached only
 * after both lookups succeed.
 */
package com.teldatro.lib_checkcenter.databinding;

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

import com.teldatro.lib_checkcenter.R;

public final class ItemDetailRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRules;

  private ItemDetailRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root but is not attached here, so attaching
    // happens only through addView below, and only when asked; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path below with id set to the view that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children were found, so a root of
      // another type shows up as ClassCastException rather than a missing-view error.
      return new ItemDetailRulesBinding((LinearLayout) rootView, ivIcon, tvRules);
    }
    // For example, a layout without tv_rules produces a message ending in the resource name for
    // R.id.tv_rules, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
