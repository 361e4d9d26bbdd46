/*
 * Turns the activity_abnormal_download_order_detail layout into typed view references. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up a RecyclerView,
 * an IjkPlayView and a back ImageView by id and stores them in final fields. Instances come only
 * from bind, so each one holds all three views, and getRoot returns the layout's LinearLayout
 * root.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.abnormal.R;

public final class ActivityAbnormalDownloadOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView abnormalOrderDetailRecyclerview;

  @NonNull
  public final IjkPlayView ijkVideoView;

  @NonNull
  public final ImageView imgAbnormalOrderDetailBack;

  private ActivityAbnormalDownloadOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView abnormalOrderDetailRecyclerview, @NonNull IjkPlayView ijkVideoView,
      @NonNull ImageView imgAbnormalOrderDetailBack) {
    this.rootView = rootView;
    this.abnormalOrderDetailRecyclerview = abnormalOrderDetailRecyclerview;
    this.ijkVideoView = ijkVideoView;
    this.imgAbnormalOrderDetailBack = imgAbnormalOrderDetailBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalDownloadOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters
    // against, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalDownloadOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so parent only supplies layout
    // parameters; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_abnormal_download_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalDownloadOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so breaking out leaves id holding the first view
    // not found, and the lookups after it never run.
    missingId: {
      id = R.id.abnormal_order_detail_recyclerview;
      RecyclerView abnormalOrderDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (abnormalOrderDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.ijk_video_view;
      IjkPlayView ijkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.img_abnormal_order_detail_back;
      ImageView imgAbnormalOrderDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalOrderDetailBack == null) {
        break missingId;
      }

      return new ActivityAbnormalDownloadOrderDetailBinding((LinearLayout) rootView,
          abnormalOrderDetailRecyclerview, ijkVideoView, imgAbnormalOrderDetailBack);
    }
    // The resource name makes the message say which view is missing, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
