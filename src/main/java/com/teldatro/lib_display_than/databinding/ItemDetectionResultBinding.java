/*
 * Binds one entry layout of the display detection report: a warning icon, a content container, and
 * name and count texts under a LinearLayout root. inflate builds the entry, and bind checks all
 * four children in turn. Callers therefore get either a binding with every field set or an
 * exception naming the missing view.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

/**
 * 陈列检测报告
 * */
public final class ItemDetectionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; reached only from bind once all four lookups have returned non-null views.
   */
  private ItemDetectionResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llContent, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root receives layout params from the parent but is
   * left for the caller to add.
   */
  @NonNull
  public static ItemDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with attaching done by addView below, so bind sees the entry's root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_detection_result, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionResultBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_warning, ll_content, tv_name, tv_num, and the first absent view stops the
    // block with id on it. If tv_name and tv_num were both missing, only tv_name would be
    // reported.
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemDetectionResultBinding((LinearLayout) rootView, ivWarning, llContent, tvName,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
