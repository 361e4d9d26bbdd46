/*
 * Binds the five required views of activity_receive_message_setting_second under a LinearLayout
 * root. These are a RecyclerView, a RelativeLayout, two TextViews and a UISwitchView. inflate
 * creates the tree and passes it to bind, which resolves each id in turn and constructs the
 * binding only when all are present. It reuses the R.id.recycle and R.id.tv_tip constants that
 * ActivityReceiveMessageSettingBinding also uses. Each binding searches only the root it is given,
 * so the shared ids resolve within their own layout.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.UISwitchView;

public final class ActivityReceiveMessageSettingSecondBinding implements ViewBinding {
  /**
   * The LinearLayout root, held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final UISwitchView usvItem;

  private ActivityReceiveMessageSettingSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull RelativeLayout rlTop, @NonNull TextView tvName,
      @NonNull TextView tvTip, @NonNull UISwitchView usvItem) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.rlTop = rlTop;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.usvItem = usvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveMessageSettingSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveMessageSettingSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment follows attachToParent. Requesting attachment with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_receive_message_setting_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveMessageSettingSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // rl_top is looked up against the same root as the other views, not inside the recycle view
      // found before it.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.usv_item;
      UISwitchView usvItem = ViewBindings.findChildViewById(rootView, id);
      if (usvItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityReceiveMessageSettingSecondBinding((LinearLayout) rootView, recycle, rlTop,
          tvName, tvTip, usvItem);
    }
    // Example: if recycle, rl_top and tv_name are found but tv_tip is absent, the message names
    // tv_tip and usv_item was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
