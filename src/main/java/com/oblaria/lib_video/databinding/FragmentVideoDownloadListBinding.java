/*
 * Binds the fragment_video_download_list layout, a LinearLayout holding one RecyclerView and one
 * StateView, into two typed fields. The inflate methods inflate the layout and hand the root to
 * bind. bind checks both ids in order and throws with the name of the first one missing.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.StateView;

public final class FragmentVideoDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentCruiseTemplateRecyclerview;

  @NonNull
  public final StateView fragmentCruiseTemplateStateview;

  private FragmentVideoDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentCruiseTemplateRecyclerview,
      @NonNull StateView fragmentCruiseTemplateStateview) {
    this.rootView = rootView;
    this.fragmentCruiseTemplateRecyclerview = fragmentCruiseTemplateRecyclerview;
    this.fragmentCruiseTemplateStateview = fragmentCruiseTemplateStateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the attach happens afterwards, so bind gets the
    // LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_video_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the recyclerview id is missing, the stateview lookup never runs and the exception names
    // the recyclerview. With both views present, the object is returned.
    missingId: {
      id = R.id.fragment_cruise_template_recyclerview;
      RecyclerView fragmentCruiseTemplateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseTemplateRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_cruise_template_stateview;
      StateView fragmentCruiseTemplateStateview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCruiseTemplateStateview == null) {
        break missingId;
      }

      return new FragmentVideoDownloadListBinding((LinearLayout) rootView,
          fragmentCruiseTemplateRecyclerview, fragmentCruiseTemplateStateview);
    }
    // Converts the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
