/*
 * Binds the item_edit_path_content_v4 layout: a ConstraintLayout root with an ImageView, a
 * RelativeLayout and a TextView. The inflate overloads build the view and call bind, which finds
 * im_desc_rename_del, rl_path_edit_or_del and tv_path_name in that order and throws naming the
 * first one missing; otherwise it returns a holder whose fields stay fixed.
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

public final class ItemEditPathContentV4Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imDescRenameDel;

  @NonNull
  public final RelativeLayout rlPathEditOrDel;

  @NonNull
  public final TextView tvPathName;

  private ItemEditPathContentV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imDescRenameDel, @NonNull RelativeLayout rlPathEditOrDel,
      @NonNull TextView tvPathName) {
    this.rootView = rootView;
    this.imDescRenameDel = imDescRenameDel;
    this.rlPathEditOrDel = rlPathEditOrDel;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPathContentV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching, so the root gets
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPathContentV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root; the code below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_path_content_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPathContentV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // If both earlier views were found but tv_path_name is not, id is left on tv_path_name and
      // the exception reports it.
      id = R.id.tv_path_name;
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      return new ItemEditPathContentV4Binding((ConstraintLayout) rootView, imDescRenameDel,
          rlPathEditOrDel, tvPathName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
