/*
 * Gives typed access to the three TextViews of the item_workcircle_submodule_project layout, held
 * together with its RelativeLayout root. inflate creates the tree from the layout resource and
 * delegates to bind, which resolves each TextView by id in a fixed order. bind either returns a
 * complete binding or throws, so the public fields are never left null. The same bind path serves
 * freshly inflated views and views inflated elsewhere.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemWorkcircleSubmoduleProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWorkcircleProjectHour;

  @NonNull
  public final TextView tvWorkcircleProjectHournum;

  @NonNull
  public final TextView tvWorkcircleProjectName;

  private ItemWorkcircleSubmoduleProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWorkcircleProjectHour, @NonNull TextView tvWorkcircleProjectHournum,
      @NonNull TextView tvWorkcircleProjectName) {
    this.rootView = rootView;
    this.tvWorkcircleProjectHour = tvWorkcircleProjectHour;
    this.tvWorkcircleProjectHournum = tvWorkcircleProjectHournum;
    this.tvWorkcircleProjectName = tvWorkcircleProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkcircleSubmoduleProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkcircleSubmoduleProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only on
    // request, which means parent may be null just when attachToParent is false.
    View root = inflater.inflate(R.layout.item_workcircle_submodule_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkcircleSubmoduleProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, so breaking out of this block leaves id pointing at the
    // missing view; if the hour text is found but the hour-number text is not, the message names
    // tv_workcircle_project_hournum and the name lookup never runs.
    missingId: {
      id = R.id.tv_workcircle_project_hour;
      TextView tvWorkcircleProjectHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleProjectHour == null) {
        break missingId;
      }

      // A view carrying this id but of a class other than TextView throws ClassCastException at
      // this assignment, not the missing-view exception.
      id = R.id.tv_workcircle_project_hournum;
      TextView tvWorkcircleProjectHournum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleProjectHournum == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_project_name;
      TextView tvWorkcircleProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleProjectName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemWorkcircleSubmoduleProjectBinding((RelativeLayout) rootView,
          tvWorkcircleProjectHour, tvWorkcircleProjectHournum, tvWorkcircleProjectName);
    }
    // Only reached through a break, so id is never the id of a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
