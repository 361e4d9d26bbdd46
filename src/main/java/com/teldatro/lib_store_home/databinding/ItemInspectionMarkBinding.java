/*
 * Inflates the item_inspection_mark layout and binds its LinearLayout root and two TextViews,
 * tvDepScore and tvGrpopScore, into final fields. bind performs both ID lookups and builds the
 * instance through the private constructor only if neither returns null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemInspectionMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepScore;

  @NonNull
  public final TextView tvGrpopScore;

  private ItemInspectionMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDepScore,
      @NonNull TextView tvGrpopScore) {
    this.rootView = rootView;
    this.tvDepScore = tvDepScore;
    this.tvGrpopScore = tvGrpopScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root. With attachToParent true
    // and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inspection_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionMarkBinding bind(@NonNull View rootView) {
    int id;
    // tv_dep_score is checked before tv_grpop_score, so if both are missing the exception names
    // tv_dep_score.
    missingId: {
      id = R.id.tv_dep_score;
      TextView tvDepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDepScore == null) {
        break missingId;
      }

      id = R.id.tv_grpop_score;
      TextView tvGrpopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGrpopScore == null) {
        break missingId;
      }

      return new ItemInspectionMarkBinding((LinearLayout) rootView, tvDepScore, tvGrpopScore);
    }
    // Runs only after a break, and turns the ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
