/*
 * Inflates the item_home_notice layout and keeps typed references to its root and nine named
 * descendants, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which is the single place where every view is resolved. bind can also be called directly on a
 * view tree already inflated from this layout. Every field is final and non-null, and bind either
 * fills all of them or throws, so no partly filled binding can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemHomeNoticeBinding implements ViewBinding {
  /**
   * The same object as itemManagerLayout; it is kept private and handed out through getRoot to
   * satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it and getRoot
   * return one view.
   */
  @NonNull
  public final LinearLayout itemManagerLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcyImages;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTagName;

  private ItemHomeNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemManagerLayout, @NonNull ImageView ivMore,
      @NonNull ImageView ivMore2, @NonNull LinearLayout llAttach,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rcyImages,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.itemManagerLayout = itemManagerLayout;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.llAttach = llAttach;
    this.nsvContent = nsvContent;
    this.rcyImages = rcyImages;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.item_home_notice, parent, false);
    // When this is true the parent must be non-null, because the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view, in the order listed. Later views are not checked.
    missingId: {
      // The cast comes before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing view is reported.
      LinearLayout itemManagerLayout = (LinearLayout) rootView;

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcy_images;
      RecyclerView rcyImages = ViewBindings.findChildViewById(rootView, id);
      if (rcyImages == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemHomeNoticeBinding((LinearLayout) rootView, itemManagerLayout, ivMore, ivMore2,
          llAttach, nsvContent, rcyImages, rlContent, tvConfirm, tvContent, tvTagName);
    }
    // Turns the numeric id left by the break into its resource name. For example, if iv_more is
    // present but iv_more_2 is not, id still holds R.id.iv_more_2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
