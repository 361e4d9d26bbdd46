/*
 * Turns the activity_abnormal_order_video_download layout into typed view references. The inflate
 * overloads create the tree, and bind looks up a RecyclerView, a SmartRefreshLayout and a
 * StateView by id. The root is taken as a LinearLayout. Any missing view ends binding with a
 * NullPointerException naming it, so the fields of a returned binding are all set.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAbnormalOrderVideoDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoDownload;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private ActivityAbnormalOrderVideoDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoDownload, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvVideoDownload = rvVideoDownload;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalOrderVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalOrderVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attachToParent true needs a
    // non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_abnormal_order_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalOrderVideoDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and each one records its id first, so a break leaves id naming the
    // first absent view.
    missingId: {
      id = R.id.rv_video_download;
      RecyclerView rvVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDownload == null) {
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

      // Built only after all three lookups succeeded, which keeps the @NonNull fields true.
      return new ActivityAbnormalOrderVideoDownloadBinding((LinearLayout) rootView, rvVideoDownload,
          smartRefreshLayout, stateview);
    }
    // Resolves the recorded id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
