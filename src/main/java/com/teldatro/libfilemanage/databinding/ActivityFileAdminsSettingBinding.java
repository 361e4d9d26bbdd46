/*
 * Wraps the activity_file_admins_setting layout, exposing its RecyclerView and StateView alongside
 * the RelativeLayout top view. inflate builds the tree and passes the top view to bind. bind
 * checks recyclerview_file_admins_list first and stateview second, and throws NullPointerException
 * naming the first one that is absent.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.StateView;

public final class ActivityFileAdminsSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFileAdminsList;

  @NonNull
  public final StateView stateview;

  private ActivityFileAdminsSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewFileAdminsList, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerviewFileAdminsList = recyclerviewFileAdminsList;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileAdminsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileAdminsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout's own root. The addView branch below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_admins_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with neither child present, the message names recyclerviewFileAdminsList, since that
   * lookup runs first and the checks stop there.
   */
  @NonNull
  public static ActivityFileAdminsSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    String missingId;
    missingId: {
      missingId = "recyclerviewFileAdminsList";
      RecyclerView recyclerviewFileAdminsList = rootView.findViewById(R.id.recyclerview_file_admins_list);
      if (recyclerviewFileAdminsList == null) {
        break missingId;
      }

      missingId = "stateview";
      StateView stateview = rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityFileAdminsSettingBinding((RelativeLayout) rootView,
          recyclerviewFileAdminsList, stateview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
