/*
 * Binds the item_point_pos_3 layout to two ImageViews, a RelativeLayout and a TextView, all under
 * a ConstraintLayout root. The inflate overloads inflate that layout and then delegate to bind.
 * bind resolves the four children in field order and calls the private constructor only once each
 * lookup has returned a view. The first absent child ends bind with a NullPointerException naming
 * that id, so a returned binding has every field set.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemPointPos3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imAiTag;

  @NonNull
  public final ImageView imDescRenameDel;

  /**
   * This child is typed as RelativeLayout. If the view under this id has another type, the generic
   * lookup's cast fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlPathEditOrDel;

  @NonNull
  public final TextView tvPointPosName;

  private ItemPointPos3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imAiTag,
      @NonNull ImageView imDescRenameDel, @NonNull RelativeLayout rlPathEditOrDel,
      @NonNull TextView tvPointPosName) {
    this.rootView = rootView;
    this.imAiTag = imAiTag;
    this.imDescRenameDel = imDescRenameDel;
    this.rlPathEditOrDel = rlPathEditOrDel;
    this.tvPointPosName = tvPointPosName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointPos3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflation passes false for attaching. The explicit addView below runs only when
   * attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static ItemPointPos3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_pos_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointPos3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.im_ai_tag;
      // findChildViewById looks only below the root. For example, a missing im_desc_rename_del
      // stops the block at its check, with id still set to that id and the last two lookups
      // skipped.
      ImageView imAiTag = ViewBindings.findChildViewById(rootView, id);
      if (imAiTag == null) {
        break missingId;
      }

      id = R.id.im_desc_rename_del;
      ImageView imDescRenameDel = ViewBindings.findChildViewById(rootView, id);
      if (imDescRenameDel == null) {
        break missingId;
      }

      id = R.id.rl_path_edit_or_del;
      RelativeLayout rlPathEditOrDel = ViewBindings.findChildViewById(rootView, id);
      if (rlPathEditOrDel == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_name;
      TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemPointPos3Binding((ConstraintLayout) rootView, imAiTag, imDescRenameDel,
          rlPathEditOrDel, tvPointPosName);
    }
    // The failing id is translated into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
