/*
 * Binds the item_inspection_mark layout: a LinearLayout root and two TextViews, tvDepScore and
 * tvGrpopScore. inflate produces the tree and hands it to bind. bind looks up tv_dep_score and
 * then tv_grpop_score, and builds the holder only when both exist.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemInspectionMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepScore;

  @NonNull
  public final TextView tvGrpopScore;

  /**
   * Private, so every instance comes from bind with both views already checked to be non-null.
   */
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
    // With no parent, the root's layout_ attributes produce no layout parameters, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inspection_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dep_score;
      TextView tvDepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDepScore == null) {
        break missingId;
      }

      // Reached only when tv_dep_score was found; a null here leaves id set to tv_grpop_score for
      // the message.
      id = R.id.tv_grpop_score;
      TextView tvGrpopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGrpopScore == null) {
        break missingId;
      }

      return new ItemInspectionMarkBinding((LinearLayout) rootView, tvDepScore, tvGrpopScore);
    }
    // getResourceName maps the failing id to its package:type/entry name, which is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
