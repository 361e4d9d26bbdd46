/*
 * Binds the item_ai layout to typed final fields: a LinearLayout root with a BarPercentView, two
 * ImageViews, a nested LinearLayout and three TextViews. Either inflate overload creates the tree
 * and calls bind, and bind can also be called on a view that was inflated elsewhere. bind resolves
 * all seven children before the constructor runs, so a binding is created only after every lookup
 * returned a view. The first missing child stops the process with an exception.
 */
package com.teldatro.libshopreportmarket.databinding;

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

import com.teldatro.libshopreportmarket.R;
import com.teldatro.libshopreportmarket.widget.BarPercentView;

public final class ItemAiBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the seven public fields are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarPercentView barPercent;

  @NonNull
  public final ImageView imgAiHead;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUserName;

  private ItemAiBinding(@NonNull LinearLayout rootView, @NonNull BarPercentView barPercent,
      @NonNull ImageView imgAiHead, @NonNull ImageView imgShow, @NonNull LinearLayout llAi,
      @NonNull TextView tvComment, @NonNull TextView tvPercent, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.barPercent = barPercent;
    this.imgAiHead = imgAiHead;
    this.imgShow = imgShow;
    this.llAi = llAi;
    this.tvComment = tvComment;
    this.tvPercent = tvPercent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent lets the root take layout params from it while staying detached until the
    // explicit addView, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these assignments fixes which id is reported. If bar_percent is present and
      // img_ai_head is missing, the block exits with id set to R.id.img_ai_head, and the later
      // views are never looked up.
      id = R.id.bar_percent;
      BarPercentView barPercent = ViewBindings.findChildViewById(rootView, id);
      if (barPercent == null) {
        break missingId;
      }

      id = R.id.img_ai_head;
      ImageView imgAiHead = ViewBindings.findChildViewById(rootView, id);
      if (imgAiHead == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAiBinding((LinearLayout) rootView, barPercent, imgAiHead, imgShow, llAi,
          tvComment, tvPercent, tvUserName);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
