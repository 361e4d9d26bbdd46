/*
 * Holds typed references to the four child views of an inflated layout rooted at a
 * ConstraintLayout: a BorderTextView, an ImageView, a LinearLayout and a TextView. The two inflate
 * methods inflate the layout and pass the root to bind, which can also be called on an existing
 * root. bind looks the children up in a fixed order and builds the object only if every one is
 * found. Otherwise it throws an exception naming the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemScoreRuleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout only after all four lookups succeed, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvNum;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvName;

  private ItemScoreRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvNum, @NonNull ImageView ivSelect, @NonNull LinearLayout llTop,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvNum = btvNum;
    this.ivSelect = ivSelect;
    this.llTop = llTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the root itself comes back; a true attachToParent triggers the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a null result breaks out with id naming the
    // missing child. For example, if ll_top is absent, btv_num and iv_select have already been
    // found and the exception reports ll_top.
    missingId: {
      id = R.id.btv_num;
      BorderTextView btvNum = ViewBindings.findChildViewById(rootView, id);
      if (btvNum == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so each NonNull field holds a real
      // view.
      return new ItemScoreRuleBinding((ConstraintLayout) rootView, btvNum, ivSelect, llTop, tvName);
    }
    // Turns the numeric id into its package:type/name form so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
