/*
 * Holds the views of the fragment_report_container layout: a SmartRefreshLayout root containing a
 * LinearLayoutCompat content container and a StateView. inflate builds the tree and passes it to
 * bind. bind looks up those two children by id and throws, naming the first one missing. The
 * smartRefreshLayout field is filled from the root itself.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReportContainerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContentContainer;

  /**
   * Shares its object with rootView, because bind assigns the same root to both.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentReportContainerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayoutCompat llContentContainer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view tree, so add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_content_container;
      LinearLayoutCompat llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      // No lookup for the refresh layout, because it is the root. A root of another type throws
      // ClassCastException at this cast.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentReportContainerBinding((SmartRefreshLayout) rootView, llContentContainer,
          smartRefreshLayout, stateview);
    }
    // If ll_content_container is found but stateview is not, id holds the stateview id when the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
