/*
 * Gives typed access to the item_statistics_flow layout, a LinearLayout with a flow name text and
 * a flow number text. inflate builds the tree and passes it to bind, which finds both texts by id
 * and returns a binding or throws naming the missing one.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ItemStatisticsFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlowName;

  @NonNull
  public final TextView tvFlowNum;

  /**
   * Private, so a binding exists only after bind found both texts.
   */
  private ItemStatisticsFlowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlowName, @NonNull TextView tvFlowNum) {
    this.rootView = rootView;
    this.tvFlowName = tvFlowName;
    this.tvFlowNum = tvFlowNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root matching layout params;
    // attaching, if wanted, is the job of the next lines.
    View root = inflater.inflate(R.layout.item_statistics_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsFlowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_flow_name;
      TextView tvFlowName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowName == null) {
        break missingId;
      }

      id = R.id.tv_flow_num;
      TextView tvFlowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when both
      // children were found.
      return new ItemStatisticsFlowBinding((LinearLayout) rootView, tvFlowName, tvFlowNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
