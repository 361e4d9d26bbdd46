/*
 * Inflates item_home_pop and binds its LinearLayout root plus eight descendants, two of them
 * BorderTextView. Either inflate overload inflates detached, optionally adds the root to the given
 * parent, then calls bind. bind resolves the views in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The resulting binding holds only final
 * references and does no further work after construction.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;

public final class ItemHomePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so a view with this id but of another type fails with
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final BorderTextView btvCheckNow;

  @NonNull
  public final BorderTextView btvDoNotLook;

  @NonNull
  public final ImageView dvImage;

  /**
   * This is the root itself, assigned in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout itemManagerLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemHomePopBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCheckNow, @NonNull BorderTextView btvDoNotLook,
      @NonNull ImageView dvImage, @NonNull LinearLayout itemManagerLayout,
      @NonNull ImageView ivIcon, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCheckNow = btvCheckNow;
    this.btvDoNotLook = btvDoNotLook;
    this.dvImage = dvImage;
    this.itemManagerLayout = itemManagerLayout;
    this.ivIcon = ivIcon;
    this.nsvContent = nsvContent;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.item_home_pop, parent, false);
    // A true flag with a null parent would fail here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup below leaves id set to that lookup's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.btv_check_now;
      BorderTextView btvCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (btvCheckNow == null) {
        break missingId;
      }

      id = R.id.btv_do_not_look;
      BorderTextView btvDoNotLook = ViewBindings.findChildViewById(rootView, id);
      if (btvDoNotLook == null) {
        break missingId;
      }

      id = R.id.dv_image;
      ImageView dvImage = ViewBindings.findChildViewById(rootView, id);
      if (dvImage == null) {
        break missingId;
      }

      // The cast sits between the dvImage and ivIcon lookups, so a wrong root type is only
      // detected after the first three views have been found.
      LinearLayout itemManagerLayout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root is passed twice, once as
      // rootView and once as itemManagerLayout.
      return new ItemHomePopBinding((LinearLayout) rootView, btvCheckNow, btvDoNotLook, dvImage,
          itemManagerLayout, ivIcon, nsvContent, rlContent, tvContent, tvTitle);
    }
    // Resolves the failing id to its resource name. For example, a layout without tv_title fails
    // only after the seven earlier views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
