/*
 * Binds the item_goods_view layout to typed fields for an editable input, an icon, a background
 * container, three text labels and a line view, under a LinearLayout root. inflate creates the
 * tree and passes the root to bind, which checks all seven ids in field order and throws for the
 * first one absent; only a fully matched tree yields a holder.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemGoodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a plain TextView under ed_name in the layout fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewLine;

  private ItemGoodsViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBg, @NonNull TextView tvRequired,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edName = edName;
    this.ivRight = ivRight;
    this.rlBg = rlBg;
    this.tvRequired = tvRequired;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root without parent-derived layout params.
   */
  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_view, parent, false);
    // Adds the root only after inflating unattached, so bind always receives the new root; parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Example: if the layout lacks tv_required but has the views checked before it, the first
    // three lookups pass, tv_required fails and the message names it; tv_title onward are never
    // searched.
    missingId: {
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only now, after all seven children were
      // found.
      return new ItemGoodsViewBinding((LinearLayout) rootView, edName, ivRight, rlBg, tvRequired,
          tvTitle, tvUnit, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
