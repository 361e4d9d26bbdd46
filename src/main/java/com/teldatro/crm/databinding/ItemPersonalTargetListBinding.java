/*
 * Binds the views of the item_personal_target_list layout to typed fields, so callers can use them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds the seven required child views by id and throws at the first one absent. Otherwise it
 * builds a holder whose getRoot returns the LinearLayout root.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemPersonalTargetListBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the root to LinearLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SimpleProgressBar simpleBarTarget;

  @NonNull
  public final SimpleProgressBar simpleBarTime;

  @NonNull
  public final TextView tvTargetCount;

  @NonNull
  public final TextView tvTargetPercent;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTimePercent;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemPersonalTargetListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTime, @NonNull SimpleProgressBar simpleBarTarget,
      @NonNull SimpleProgressBar simpleBarTime, @NonNull TextView tvTargetCount,
      @NonNull TextView tvTargetPercent, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTimePercent) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.simpleBarTarget = simpleBarTarget;
    this.simpleBarTime = simpleBarTime;
    this.tvTargetCount = tvTargetCount;
    this.tvTargetPercent = tvTargetPercent;
    this.tvTimeCount = tvTimeCount;
    this.tvTimePercent = tvTimePercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is left
    // to the next step. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_personal_target_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalTargetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found. For example, if ll_time and simple_bar_target are found but
    // simple_bar_time is not, id equals R.id.simple_bar_time, the remaining lookups are skipped
    // and the message names that view.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.simple_bar_target;
      SimpleProgressBar simpleBarTarget = ViewBindings.findChildViewById(rootView, id);
      if (simpleBarTarget == null) {
        break missingId;
      }

      id = R.id.simple_bar_time;
      SimpleProgressBar simpleBarTime = ViewBindings.findChildViewById(rootView, id);
      if (simpleBarTime == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      TextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_target_percent;
      TextView tvTargetPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPercent == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_time_percent;
      TextView tvTimePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePercent == null) {
        break missingId;
      }

      return new ItemPersonalTargetListBinding((LinearLayout) rootView, llTime, simpleBarTarget,
          simpleBarTime, tvTargetCount, tvTargetPercent, tvTimeCount, tvTimePercent);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
