/*
 * Binds the activity_goods_train_record layout, holding its root plus two children, a
 * NestedScrollView and a TextView. inflate creates the tree, and bind resolves both ids before
 * constructing the object, throwing if either one is absent.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;

public final class ActivityGoodsTrainRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityGoodsTrainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_train_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsTrainRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups in order: if nsv_content is missing, tv_title is never searched and the message
    // names nsv_content.
    missingId: {
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityGoodsTrainRecordBinding((LinearLayout) rootView, nsvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
