/*
 * Gives callers typed access to the views of the album detail screen layout instead of repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * bottom include, the list, the refresh container and the state view in that order, and creates an
 * instance only when all four are found. If one is missing, bind throws an exception naming its
 * id, so a half-filled instance is never returned.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.LayoutSharetoalbumBinding;
import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAlbumDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSharetoalbumBinding ilBottom;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Private, so an instance can only come from bind, after every view below has been checked as
   * non-null.
   */
  private ActivityAlbumDetialBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSharetoalbumBinding ilBottom, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.ilBottom = ilBottom;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned root is the layout's
    // own top view, and a given parent only supplies its layout params. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetialBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after any break, it still holds the id that was just
    // not found.
    int id;
    missingId: {
      id = R.id.il_bottom;
      View ilBottom = ViewBindings.findChildViewById(rootView, id);
      if (ilBottom == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by the shared bottom layout's own
      // bind, so callers reach its children through ilBottom.
      LayoutSharetoalbumBinding binding_ilBottom = LayoutSharetoalbumBinding.bind(ilBottom);

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      // The root itself is cast rather than searched, so bind needs a view that is a LinearLayout,
      // or the cast throws.
      return new ActivityAlbumDetialBinding((LinearLayout) rootView, binding_ilBottom, recycleview,
          smartRefreshLayout, stateview);
    }
    // Turns the numeric id into its resource name, for example one ending in id/recycleview when
    // only the list is absent, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
