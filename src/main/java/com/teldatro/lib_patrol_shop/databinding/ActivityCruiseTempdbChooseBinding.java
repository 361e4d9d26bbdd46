/*
 * Binds the activity_cruise_tempdb_choose layout to typed fields on a LinearLayout root, covering
 * a submit control, a list, a top bar and a bottom bar, a state view and two labels. Both inflate
 * overloads create the tree and hand its root to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding always
 * refers to one tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.StateView;

public final class ActivityCruiseTempdbChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvSubmit;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private ActivityCruiseTempdbChooseBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvSubmit, @NonNull RecyclerView recycle,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull StateView stateview,
      @NonNull TextView tvCancelChoose, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btvSubmit = btvSubmit;
    this.recycle = recycle;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.stateview = stateview;
    this.tvCancelChoose = tvCancelChoose;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseTempdbChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseTempdbChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching it, with parent supplying only layout params; when
    // attachToParent is true it is added through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cruise_tempdb_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseTempdbChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported: with rl_top and tv_select_num both
    // absent, the break happens at rl_top and the message names it.
    missingId: {
      id = R.id.btv_submit;
      BorderTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The cast requires the root of the inflated tree to be a LinearLayout; any other root
      // throws ClassCastException.
      return new ActivityCruiseTempdbChooseBinding((LinearLayout) rootView, btvSubmit, recycle,
          rlBottom, rlTop, stateview, tvCancelChoose, tvSelectNum);
    }
    // Reached only via a break, so id holds the missing view's id; getResourceName gives it as
    // package:id/name, for example ending in :id/btv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
