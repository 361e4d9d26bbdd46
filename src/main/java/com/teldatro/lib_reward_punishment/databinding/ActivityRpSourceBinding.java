/*
 * Wraps the activity_rp_source layout so callers reach its root LinearLayout and four child views
 * through typed final fields instead of repeated ID lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by ID in a fixed order and
 * calls the private constructor only after all four are found. A binding object therefore exists
 * only when every child is present; otherwise bind throws and nothing is built.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;

public final class ActivityRpSourceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSelect;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RelativeLayout relateSelectBottom;

  @NonNull
  public final TextView tvSelectNum;

  private ActivityRpSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView btSelect,
      @NonNull RecyclerView recycleview, @NonNull RelativeLayout relateSelectBottom,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.recycleview = recycleview;
    this.relateSelectBottom = relateSelectBottom;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only to build layout
    // params. addView below does the attaching, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.activity_rp_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the first child not
      // found. For example, if bt_select is present and recycleview is absent, id is left at
      // R.id.recycleview.
      id = R.id.bt_select;
      TextView btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.relate_select_bottom;
      RelativeLayout relateSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (relateSelectBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new ActivityRpSourceBinding((LinearLayout) rootView, btSelect, recycleview,
          relateSelectBottom, tvSelectNum);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message ends with
    // a name such as one ending in id/tv_select_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
