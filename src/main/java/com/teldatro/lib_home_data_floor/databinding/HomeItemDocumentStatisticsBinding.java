/*
 * Binds a document statistics item whose LinearLayout root contains an icon, a loading animation
 * ImageView, a title TextView and an inner LinearLayout for the statistics content. inflate
 * produces the view tree and passes its root to bind, which checks the four children in a fixed
 * order. The first missing child stops the lookups and raises a NullPointerException carrying its
 * resource name, so a returned binding always has every field set.
 */
package com.teldatro.lib_home_data_floor.databinding;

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

import com.teldatro.lib_home_data_floor.R;

public final class HomeItemDocumentStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocumentStatisticsIcon;

  @NonNull
  public final ImageView ivLoadingAnim;

  /**
   * Typed only as a LinearLayout; this binding holds the container but does not fill it.
   */
  @NonNull
  public final LinearLayout llDocumentStatisticsContent;

  @NonNull
  public final TextView tvDocumentStatisticsTitle;

  private HomeItemDocumentStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDocumentStatisticsIcon, @NonNull ImageView ivLoadingAnim,
      @NonNull LinearLayout llDocumentStatisticsContent,
      @NonNull TextView tvDocumentStatisticsTitle) {
    this.rootView = rootView;
    this.ivDocumentStatisticsIcon = ivDocumentStatisticsIcon;
    this.ivLoadingAnim = ivLoadingAnim;
    this.llDocumentStatisticsContent = llDocumentStatisticsContent;
    this.tvDocumentStatisticsTitle = tvDocumentStatisticsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDocumentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDocumentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout parameters without the
    // parent being returned. The explicit addView then attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_document_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDocumentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message: if both the icon and the content container were
    // absent, the icon's ID is reported because it is looked up first.
    missingId: {
      id = R.id.iv_document_statistics_icon;
      ImageView ivDocumentStatisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentStatisticsIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.ll_document_statistics_content;
      LinearLayout llDocumentStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentStatisticsContent == null) {
        break missingId;
      }

      id = R.id.tv_document_statistics_title;
      TextView tvDocumentStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentStatisticsTitle == null) {
        break missingId;
      }

      return new HomeItemDocumentStatisticsBinding((LinearLayout) rootView, ivDocumentStatisticsIcon,
          ivLoadingAnim, llDocumentStatisticsContent, tvDocumentStatisticsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
