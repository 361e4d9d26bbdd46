/*
 * Binds the item_out_of_desk_info_dialog layout, a LinearLayout root with two LinearLayout
 * children. linAllOutOfDeskMark refers to the root itself, which bind casts directly instead of
 * searching for. The two children are found by ID, and a missing one stops binding with a
 * NullPointerException naming it. inflate builds the view tree and always finishes in bind.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemOutOfDeskInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root here.
   */
  @NonNull
  public final LinearLayout linAllOutOfDeskMark;

  @NonNull
  public final LinearLayout linAllOutOfDeskMarkChild1;

  @NonNull
  public final LinearLayout linAllOutOfDeskMarkChild2;

  private ItemOutOfDeskInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAllOutOfDeskMark,
      @NonNull LinearLayout linAllOutOfDeskMarkChild1,
      @NonNull LinearLayout linAllOutOfDeskMarkChild2) {
    this.rootView = rootView;
    this.linAllOutOfDeskMark = linAllOutOfDeskMark;
    this.linAllOutOfDeskMarkChild1 = linAllOutOfDeskMarkChild1;
    this.linAllOutOfDeskMarkChild2 = linAllOutOfDeskMarkChild2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfDeskInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfDeskInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView below alone decides attachment.
    View root = inflater.inflate(R.layout.item_out_of_desk_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfDeskInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root stands in for this field without a lookup, so id is first assigned at the next
      // step, and any later break finds it set.
      LinearLayout linAllOutOfDeskMark = (LinearLayout) rootView;

      // The two children are searched in order, child_1 then child_2; if both are missing, only
      // child_1 is reported.
      id = R.id.lin_all_out_of_desk_mark_child_1;
      LinearLayout linAllOutOfDeskMarkChild1 = ViewBindings.findChildViewById(rootView, id);
      if (linAllOutOfDeskMarkChild1 == null) {
        break missingId;
      }

      id = R.id.lin_all_out_of_desk_mark_child_2;
      LinearLayout linAllOutOfDeskMarkChild2 = ViewBindings.findChildViewById(rootView, id);
      if (linAllOutOfDeskMarkChild2 == null) {
        break missingId;
      }

      // rootView and linAllOutOfDeskMark receive the same object.
      return new ItemOutOfDeskInfoDialogBinding((LinearLayout) rootView, linAllOutOfDeskMark,
          linAllOutOfDeskMarkChild1, linAllOutOfDeskMarkChild2);
    }
    // The exception text uses the resource name of the ID left in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
