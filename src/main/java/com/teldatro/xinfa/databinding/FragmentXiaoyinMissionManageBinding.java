/*
 * Binds the fragment_xiaoyin_mission_manage layout: a LinearLayout root holding a LinearLayout,
 * two RecyclerViews, a SmartRefreshLayout and a StateView, each required. inflate turns the
 * resource into a view tree and passes its root to bind. bind looks up the five IDs in order and
 * constructs the instance only if all are present; otherwise it throws NullPointerException for
 * the first ID it could not find. The views are the same five IDs that the mission list activity
 * binding also requires.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.widget.StateView;
import com.teldatro.xinfa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Obtainable only through bind, so each field below is non-null on any instance.
 */
public final class FragmentXiaoyinMissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUsedList;

  @NonNull
  public final RecyclerView rcyAvailableMission;

  @NonNull
  public final RecyclerView rcyUsedMission;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * The two RecyclerView parameters share a type, so their order here and in bind's return call
   * must stay aligned, or the available and used lists would be swapped without a compile error.
   */
  private FragmentXiaoyinMissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUsedList, @NonNull RecyclerView rcyAvailableMission,
      @NonNull RecyclerView rcyUsedMission, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.llUsedList = llUsedList;
    this.rcyAvailableMission = rcyAvailableMission;
    this.rcyUsedMission = rcyUsedMission;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXiaoyinMissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXiaoyinMissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching happens only through the explicit addView, and only for
    // a non-null parent with the flag set.
    View root = inflater.inflate(R.layout.fragment_xiaoyin_mission_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXiaoyinMissionManageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the failing ID.
    int id;
    // Example: if ll_used_list and rcy_available_mission resolve but rcy_used_mission does not,
    // the break leaves id at R.id.rcy_used_mission, and the smart_refresh_layout and stateview
    // lookups are skipped.
    missingId: {
      id = R.id.ll_used_list;
      LinearLayout llUsedList = ViewBindings.findChildViewById(rootView, id);
      if (llUsedList == null) {
        break missingId;
      }

      id = R.id.rcy_available_mission;
      RecyclerView rcyAvailableMission = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvailableMission == null) {
        break missingId;
      }

      id = R.id.rcy_used_mission;
      RecyclerView rcyUsedMission = ViewBindings.findChildViewById(rootView, id);
      if (rcyUsedMission == null) {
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

      // Reached only when all five views were found. The root cast fails if the layout's top-level
      // view is not a LinearLayout.
      return new FragmentXiaoyinMissionManageBinding((LinearLayout) rootView, llUsedList,
          rcyAvailableMission, rcyUsedMission, smartRefreshLayout, stateview);
    }
    // Reports the resource name rather than the integer so the failing view can be located in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
