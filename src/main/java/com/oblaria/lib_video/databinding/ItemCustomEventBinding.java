/*
 * Binds the item_custom_event layout, whose root is a SwipeItemLayout, to two LinearLayouts
 * (llClean, llEdit) and three TextViews (tvContent, tvTime, tvTitle). inflate builds the tree and
 * calls bind. bind looks up the five children in alphabetical id order and constructs the binding
 * once all are found. The root is exposed twice, through getRoot() and through the public
 * itemMessageSwipeLayout field.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemCustomEventBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final SwipeItemLayout itemMessageSwipeLayout;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomEventBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemMessageSwipeLayout, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llEdit, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemMessageSwipeLayout = itemMessageSwipeLayout;
    this.llClean = llClean;
    this.llEdit = llEdit;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A given parent supplies layout params, and the addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.item_custom_event, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById matches only descendants of the view
      // it is given, so a lookup of the root's own id would not find it. This cast runs before any
      // check. A root of another type therefore throws ClassCastException before any child is
      // searched.
      SwipeItemLayout itemMessageSwipeLayout = (SwipeItemLayout) rootView;

      // From here the lookups go ll_clean, ll_edit, tv_content, tv_time, tv_title. Example: if
      // tv_content and tv_title are both missing, the break happens at tv_content, and only
      // tv_content is reported.
      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and itemMessageSwipeLayout arguments are the same view, cast twice.
      return new ItemCustomEventBinding((SwipeItemLayout) rootView, itemMessageSwipeLayout, llClean,
          llEdit, tvContent, tvTime, tvTitle);
    }
    // Builds the package:id/name string for the id current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
