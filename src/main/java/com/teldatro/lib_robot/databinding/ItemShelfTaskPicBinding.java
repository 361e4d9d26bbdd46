/*
 * Gives typed access to the item_shelf_task_pic layout: a status card, a RecyclerView and two text
 * views under a ConstraintLayout root. Both inflate methods end in bind, which looks up the four
 * children in declaration order and builds the binding only if all of them exist. Otherwise it
 * throws an exception naming the first missing id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemShelfTaskPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTvStateBg;

  /**
   * Only the RecyclerView is held here; this class sets no adapter or layout manager, so a caller
   * must supply them before it shows anything.
   */
  @NonNull
  public final RecyclerView recPicContent;

  @NonNull
  public final TextView tvShelfName;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Private; instances come only from bind after all four lookups succeed.
   */
  private ItemShelfTaskPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTvStateBg, @NonNull RecyclerView recPicContent,
      @NonNull TextView tvShelfName, @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.cardTvStateBg = cardTvStateBg;
    this.recPicContent = recPicContent;
    this.tvShelfName = tvShelfName;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfTaskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent, which then must be non-null; with false,
   * parent only lends layout parameters.
   */
  @NonNull
  public static ItemShelfTaskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_task_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfTaskPicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Failed lookups break to the throw below, so the order of these four checks decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.card_tv_state_bg;
      CardView cardTvStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTvStateBg == null) {
        break missingId;
      }

      id = R.id.rec_pic_content;
      RecyclerView recPicContent = ViewBindings.findChildViewById(rootView, id);
      if (recPicContent == null) {
        break missingId;
      }

      id = R.id.tv_shelf_name;
      TextView tvShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfName == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskState == null) {
        break missingId;
      }

      // Casts the passed view to ConstraintLayout, which throws if the layout root is of another
      // class.
      return new ItemShelfTaskPicBinding((ConstraintLayout) rootView, cardTvStateBg, recPicContent,
          tvShelfName, tvTaskState);
    }
    // Builds the message from the resource name of the first missing id, for example
    // ...:id/rec_pic_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
