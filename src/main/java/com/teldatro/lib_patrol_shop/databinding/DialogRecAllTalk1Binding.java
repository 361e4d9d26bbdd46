/*
 * Gives typed access to the single RecyclerView, rec_tag_list, inside the dialog_rec_all_talk_1
 * layout, whose root must be a ConstraintLayout. inflate builds the tree and calls bind, which
 * either wraps the root and the list or throws naming rec_tag_list when it is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogRecAllTalk1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recTagList;

  private DialogRecAllTalk1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recTagList) {
    this.rootView = rootView;
    this.recTagList = recTagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecAllTalk1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecAllTalk1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent supplies its layout params to the root without attaching it; with
    // attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rec_all_talk_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecAllTalk1Binding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      // Reached only when rec_tag_list was found; the cast throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new DialogRecAllTalk1Binding((ConstraintLayout) rootView, recTagList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
