/*
 * Gives typed access to the item_shelf_pos_child layout, whose ConstraintLayout root also serves
 * as conBg and holds one required TextView. Both inflate methods end in bind, which only has to
 * look up that text view and throws with its resource name if it is absent.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemShelfPosChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBg;

  @NonNull
  public final TextView tvSearchKeyWord;

  /**
   * bind passes the same object as both rootView and conBg, so changes made through either field
   * affect one view.
   */
  private ItemShelfPosChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBg, @NonNull TextView tvSearchKeyWord) {
    this.rootView = rootView;
    this.conBg = conBg;
    this.tvSearchKeyWord = tvSearchKeyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfPosChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemShelfPosChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shelf_pos_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfPosChildBinding bind(@NonNull View rootView) {
    // The root layout itself is conBg.
    ConstraintLayout conBg = (ConstraintLayout) rootView;

    // Only the text view is looked up by id, so conBg can never be the one reported missing.
    int id;
    missingId: {
      id = R.id.tv_search_key_word;
      TextView tvSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyWord == null) {
        break missingId;
      }

      // Repeats the cast made above, so a root that is not a ConstraintLayout has already failed
      // before any lookup.
      return new ItemShelfPosChildBinding((ConstraintLayout) rootView, conBg, tvSearchKeyWord);
    }
    // Reached only when the text view is missing; the message carries its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
