/*
 * Binds the activity_reward_punishment_record layout to typed final fields: a LinearLayout root
 * holding a RecyclerView, a SmartRefreshLayout, a StateView and a TextView. inflate builds the
 * tree and calls bind. bind finds each of the four children by id, in field order, and passes them
 * with the root to the private constructor. The first missing id is reported in a
 * NullPointerException.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRewardPunishmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The type comes from the com.scwang smart refresh library; bind only checks that the view under
   * smart_refresh_layout exists and has this type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvRecordTimes;

  private ActivityRewardPunishmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvRecordTimes) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvRecordTimes = tvRecordTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPunishmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout parameters. With true, it needs to be
   * non-null, because it receives the root through addView after inflation.
   */
  @NonNull
  public static ActivityRewardPunishmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_punishment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPunishmentRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_record_times;
      TextView tvRecordTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimes == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups. A root that has every child but is
      // some other view type throws a ClassCastException here.
      return new ActivityRewardPunishmentRecordBinding((LinearLayout) rootView, recyclerview,
          smartRefreshLayout, stateview, tvRecordTimes);
    }
    // getResourceName converts the failed numeric id to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
