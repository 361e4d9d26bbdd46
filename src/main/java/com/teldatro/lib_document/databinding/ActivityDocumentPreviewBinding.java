package com.teldatro.lib_document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_document.R;

/**
 * Holds the views of activity_document_preview.
 */
public final class ActivityDocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llTipLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvShareOpen;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWaterMark;

  private ActivityDocumentPreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content, @NonNull LinearLayout llTipLayout, @NonNull TextView tvFileName, @NonNull TextView tvShareOpen, @NonNull TextView tvTips, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.content = content;
    this.llTipLayout = llTipLayout;
    this.tvFileName = tvFileName;
    this.tvShareOpen = tvShareOpen;
    this.tvTips = tvTips;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_tip_layout;
      LinearLayout llTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_share_open;
      TextView tvShareOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOpen == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      return new ActivityDocumentPreviewBinding((RelativeLayout) rootView, content, llTipLayout, tvFileName, tvShareOpen, tvTips, tvWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
